#!/bin/sh
# Starts the backend stand-in (stubs/server) and then the app under Robolectric from its launcher,
# pointed at the stand-in, printing each screen it lands on. Extra arguments go to Maven, e.g.
#   ./run-app.sh -Dlogin=0771234567 -Dpassword=amal123
set -e
cd "$(dirname "$0")"
PORT=${PORT:-8099}
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res unzip
fi
[ -d stubs/server/node_modules ] || (cd stubs/server && npm ci --no-audit --no-fund)
node stubs/server/server.js "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
sleep 1
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dtest.server="http://127.0.0.1:$PORT" "$@"

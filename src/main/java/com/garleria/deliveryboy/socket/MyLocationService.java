/*
 * Receives fused location results delivered as intents, throttles them, and pushes positions to a
 * socket.io server. Each fix is handled on the main thread through a Handler, and static fields
 * keep the last timestamp and coordinates across intents; the socket's connect handler reads the
 * same coordinates. The first fix only seeds that state. A later fix counts only after at least 5
 * seconds, and the stored point moves only if the fix is at least 5 meters away. With a delivery
 * boy key in the session, the point goes through ConnectSocket while no shared socket exists,
 * otherwise through sendLocation.
 */
package com.garleria.deliveryboy.socket;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.util.Log;

import com.garleria.deliveryboy.api.Urls;
import com.garleria.deliveryboy.util.CommonFunctions;
import com.garleria.deliveryboy.util.SessionManager;
import com.google.android.gms.location.LocationResult;

import io.socket.client.IO;
import io.socket.emitter.Emitter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MyLocationService extends IntentService {
    Context mContext;
    /**
     * Time of the last accepted tick as yyyyMMdd_HHmmss; empty means no fix has been seeded yet.
     */
    public static String mPrevSecond = "";
    /**
     * Last stored coordinates; a value of exactly 0 in either one counts as unset and sends the
     * next fix down the seeding branch.
     */
    public static double mPrevLatitude = 0, mPrevLongitude = 0;
    /**
     * Per-instance copies of the coordinates chosen for sending on the latest tick.
     */
    public double latitude;
    public double longitude;


    public MyLocationService() {
        super("MyLocationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Intents without a LocationResult are ignored.
        if (LocationResult.hasResult(intent)) {
            mContext = getApplicationContext();
            LocationResult locationResult = LocationResult.extractResult(intent);
            final Location location = locationResult.getLastLocation();
            if (location != null) {
                // The static state is read and written only inside this posted Runnable, so all of
                // it runs on the main thread.
                Handler mHandler = new Handler(getMainLooper());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mPrevSecond.equals("") || mPrevLatitude == 0 || mPrevLongitude == 0) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
                            String currentDateandTime = sdf.format(new Date());
                            mPrevSecond = currentDateandTime;
                            mPrevLatitude = location.getLatitude();
                            mPrevLongitude = location.getLongitude();
                        } else {
                            // Now is formatted and then parsed back with the same pattern, so both
                            // dates compared below have whole-second precision.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
                            String currentDateandTime = sdf.format(new Date());
                            java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
                            Date d1 = null;
                            Date d2 = null;
                            try {
                                d1 = dateFormat.parse(currentDateandTime);
                                d2 = dateFormat.parse(mPrevSecond);
                                String[] diff = CommonFunctions.printDifference(d2, d1);
                                // Element 3 is the whole difference in seconds.
                                int diff_int_seconds = Integer.parseInt(diff[3]);
                                // Example: previous tick at 12:00:00 and now 12:00:07 gives 7, so
                                // the fix is used; 12:00:03 gives 3, and the fix is dropped
                                // without touching the stored time.
                                if (diff_int_seconds >= 5) {
                                    // The timestamp advances on every accepted tick, even when the
                                    // position below is kept.
                                    mPrevSecond = currentDateandTime;

                                    Location prevLocation = new Location("");
                                    prevLocation.setLatitude(mPrevLatitude);
                                    prevLocation.setLongitude(mPrevLongitude);

                                    Location nowLocation = new Location("");
                                    nowLocation.setLatitude(location.getLatitude());
                                    nowLocation.setLongitude(location.getLongitude());

                                    // distanceTo returns the distance in meters between the two
                                    // points.
                                    float distanceInMeters = nowLocation.distanceTo(prevLocation);

                                    // Moves under 5 meters keep the old coordinates, so small
                                    // jitter resends the same stored point.
                                    if (distanceInMeters >= 5) {
                                        mPrevLatitude = location.getLatitude();
                                        mPrevLongitude = location.getLongitude();
                                    }

                                    // The stored point is sent, not the raw fix.
                                    latitude = mPrevLatitude;
                                    longitude = mPrevLongitude;

                                    if (SessionManager.getInstance().getDliveryBoykey() != null) {
                                        // The first send creates and connects the shared socket;
                                        // later sends reuse it.
                                        if (CommonFunctions.socket == null) {
                                            ConnectSocket(latitude, longitude);
                                        } else {
                                            sendLocation(latitude, longitude);
                                        }
                                        System.out.print("Location Sent" + latitude + "-" + longitude);
                                    }

                                }
                            } catch (ParseException e) {
                                // A parse failure drops this fix and leaves the stored time and
                                // coordinates unchanged.
                                e.printStackTrace();
                            }

                        }

                    }
                });

            }
        }

    }

    /**
     * Logs the server's reply to authenticate; args[0] has to be a Boolean for the cast.
     */
    private Emitter.Listener onAuthenticate = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.d("socket authenticate", args[0].toString());
            Boolean isAuthenticated = (Boolean) args[0];
            if (isAuthenticated) {
                Log.d("socket authenticate", "socket is authenticated");
            }

        }
    };

    /**
     * Builds the init payload with the coordinates and the company, vendor and delivery boy ids
     * from the session, creates the shared socket once, registers its event handlers and, if it is
     * not connected, connects and sends the session token. Any exception is only printed.
     */
    private void ConnectSocket(double latitude, double longitude) {

        try {

            final JSONObject objInit = new JSONObject();
            objInit.put("latitude", latitude + "");
            objInit.put("longitude", longitude + "");
            objInit.put("company_id", SessionManager.getInstance().getCompanyId());
            objInit.put("vendor_key", SessionManager.getInstance().getVendorKey());
            objInit.put("deliveryboyid", SessionManager.getInstance().getDliveryBoykey());
            Log.e("latitude", latitude + "");
            // The socket is created only when none exists, from Urls.SocketURL.
            if (CommonFunctions.socket == null) {
                CommonFunctions.socket = IO.socket(Urls.SocketURL);
            }
            // The "connect" handler captures this objInit and puts the last stored coordinates in
            // it first, so a reconnect sends the current position.
            CommonFunctions.socket.on("connect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        objInit.put("latitude", mPrevLatitude + "");
                        objInit.put("longitude", mPrevLongitude + "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    CommonFunctions.socket.emit("init", objInit);
                }
            }).on("authenticated", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                }
            }).on("event", new Emitter.Listener() {
                @Override
                public void call(Object... args) {

                }
            }).on("disconnect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {

                }
            }).on("init", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    System.out.println("asdfasdf");
                }
            }).on("newlocation", new Emitter.Listener() {
                @Override
                public void call(Object... args) {

                }
            });
            // connect() opens the connection in the background; the authenticate listener and the
            // token emit follow right away.
            if (!CommonFunctions.socket.connected()) {
                CommonFunctions.socket.connect();
                CommonFunctions.socket.on("authenticate", onAuthenticate);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", SessionManager.getInstance().getAuth().trim());
                CommonFunctions.socket.emit("authenticate", jsonObject);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an init payload with the given coordinates over the existing socket, reconnecting and
     * re-authenticating first if it has dropped. Callers reach this only when
     * CommonFunctions.socket is non-null.
     */
    private void sendLocation(double latitude, double longitude) {
        final JSONObject objInit = new JSONObject();
        try {
            objInit.put("latitude", latitude + "");
            objInit.put("longitude", longitude + "");
            objInit.put("deliveryboyid", SessionManager.getInstance().getDliveryBoykey());
            objInit.put("company_id", SessionManager.getInstance().getCompanyId());
            objInit.put("vendor_key", SessionManager.getInstance().getVendorKey());
            Log.e("latitude", latitude + "");
            if (!CommonFunctions.socket.connected()) {
                CommonFunctions.socket.connect();
                // Removing before adding leaves a single authenticate listener, however many times
                // this reconnect path runs.
                CommonFunctions.socket.off("authenticate");
                CommonFunctions.socket.on("authenticate", onAuthenticate);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", SessionManager.getInstance().getAuth().trim());
                CommonFunctions.socket.emit("authenticate", jsonObject);

            }

            // init is sent whether or not the connection was just restarted.
            CommonFunctions.socket.emit("init", objInit);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

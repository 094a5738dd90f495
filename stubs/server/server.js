/*
 * A small stand-in for the delivery-driver app's backend, written from the app's own calls
 * (api/ApiLibrary.java, api/Urls.java). It loads drivers,
 * orders and cancel reasons from seed.json beside it, keeps them in memory, and computes every
 * reply from that state as the app's requests change it: logins issue tokens, orders move
 * through their statuses, signatures and profile pictures are stored under uploads/. Socket.IO
 * (protocol 2) runs on the same port for the app's authenticate and init events. It is not the
 * real backend: no database, nothing persists across restarts.
 *
 * Start: node stubs/server/server.js [port]   (port also from env PORT, default 8099)
 */
'use strict';
const fs = require('fs');
const path = require('path');
const http = require('http');
const crypto = require('crypto');
const express = require('express');
const multer = require('multer');
const socketio = require('socket.io');

const PORT = Number(process.argv[2] || process.env.PORT || 8099);
const HOST = '127.0.0.1';
const UPLOADS = path.join(__dirname, 'uploads');
const DAY = 24 * 60 * 60 * 1000;

// ---- state, from seed.json ----
const seed = JSON.parse(fs.readFileSync(path.join(__dirname, 'seed.json'), 'utf8'));
const drivers = seed.drivers;
const reasons = seed.cancel_reasons;
const tokens = new Map(); // login token -> driver_key

// Seed dates are relative ("days_ago"), so "today" is always today. A seeded order was placed up
// to 45 minutes before that moment (never on the day before) and, if delivered, delivered at it.
const loadedAt = Date.now();
const orders = seed.orders.map(({ days_ago, ...o }) => {
  const at = loadedAt - (days_ago || 0) * DAY;
  const dayStart = new Date(at).setHours(0, 0, 0, 0);
  o.placed_at = new Date(Math.max(dayStart, at - 45 * 60 * 1000));
  o.delivered_at = o.status === 4 ? new Date(at) : null;
  return o;
});

// ---- helpers ----
const pad = (n) => String(n).padStart(2, '0');
const day = (d) => `${d.getFullYear()}-${pad(d.getMonth() + 1)}-${pad(d.getDate())}`;
const dateTime = (d) => `${day(d)} ${pad(d.getHours())}:${pad(d.getMinutes())}`;

function ok(res, message, data) {
  const body = { status: 200, message };
  if (data !== undefined) body.data = data;
  res.json(body);
}
function fail(res, code, message, extra) {
  res.status(code).json({ status: code, ...extra, message });
}
const findDriver = (key) => drivers.find((d) => d.driver_key === key);
const sameText = (a, b) => String(a || '').trim().toLowerCase() === String(b || '').trim().toLowerCase();
const baseUrl = (req) => `${req.protocol}://${req.get('host')}`;

function saveUpload(file, prefix) {
  const ext = path.extname(file.originalname || '').toLowerCase().replace(/[^.a-z0-9]/g, '') || '.jpg';
  const name = `${prefix}_${Date.now()}_${crypto.randomBytes(3).toString('hex')}${ext}`;
  fs.mkdirSync(UPLOADS, { recursive: true });
  fs.writeFileSync(path.join(UPLOADS, name), file.buffer);
  return name;
}

// ---- reply shapes (API.md) ----
function driverView(d, req) {
  return {
    driver_key: d.driver_key, name: d.name,
    image: d.image ? baseUrl(req) + '/uploads/' + d.image : '',
    company_id: d.company_id, dob: d.dob, gender: d.gender,
    identity_number: d.identity_number, license_number: d.license_number,
    license_expiry_date: d.license_expiry_date, vendor_id: d.vendor_id, vendor_key: d.vendor_key,
    address: { ...d.address },
  };
}
function orderView(o) {
  return {
    order_id: o.order_id, order_number: o.order_number, order_total: o.bill_total,
    order_status: o.status, order_datetime: dateTime(o.placed_at),
    vendor_name: o.vendor_name, vendor_address: o.vendor_address, vendor_area: o.vendor_area,
    vendor_city: o.vendor_city, vendor_country: o.vendor_country, vendor_mobile: o.vendor_mobile,
    customer_name: o.customer.name, customer_address: o.customer.address,
    customer_city: o.customer.city, customer_country: o.customer.country,
    customer_mobile: o.customer.phone_number,
  };
}
function detailsView(o) {
  return {
    _id: o.order_id, order_status: o.status,
    branch_name: o.branch.name, branch_address: o.branch.address,
    branch_info: { latitude: o.branch.latitude, longitude: o.branch.longitude },
    customer_details: { ...o.customer },
    order_details: {
      order_id: o.order_number, order_notes: o.order_notes,
      special_instructions: o.special_instructions, bill_total: o.bill_total,
      payment_mode: o.payment_mode, items: o.items.map((it) => ({ ...it })),
    },
  };
}
function historyView(o) {
  return {
    order_number: o.order_number, shop_name: o.branch.name, shop_address: o.branch.address,
    customer_address: o.customer.address, order_total: o.bill_total,
    order_datetime: dateTime(o.placed_at),
  };
}

// ---- HTTP API ----
const app = express();
const api = express.Router();
const form = express.urlencoded({ extended: false });
const upload = multer({ storage: multer.memoryStorage(), limits: { fileSize: 10 * 1024 * 1024 } });

api.param('driver_key', (req, res, next, key) => {
  req.driver = findDriver(key);
  if (!req.driver) return fail(res, 404, `No driver with key ${key}`);
  next();
});
api.param('order_key', (req, res, next, key) => {
  req.order = orders.find((o) => o.order_id === key);
  if (!req.order) return fail(res, 404, `No order with key ${key}`);
  next();
});
// An order can be moved only by the driver it is assigned to.
function ownOrder(req, res, extra) {
  if (req.order.driver_key === req.driver.driver_key) return true;
  fail(res, 403, `Order ${req.order.order_number} is not assigned to you`, extra);
  return false;
}

api.post('/driver/login', form, (req, res) => {
  const { email, password, device_token, device_type } = req.body;
  const d = drivers.find((x) => email && (x.address.phone_number === String(email).trim() || sameText(x.address.email, email)));
  if (!d || d.password !== password) return fail(res, 401, 'Invalid mobile number/email or password');
  d.device_token = device_token;
  d.device_type = device_type;
  const token = crypto.randomBytes(24).toString('hex');
  tokens.set(token, d.driver_key);
  res.set('Authorization', token);
  ok(res, `Welcome, ${d.name}`, driverView(d, req));
});

api.get('/driver/forgotPassword/:email', (req, res) => {
  const d = drivers.find((x) => sameText(x.address.email, req.params.email));
  if (!d) return fail(res, 404, `No driver is registered with ${req.params.email}`);
  ok(res, `Password reset instructions have been sent to ${d.address.email}`);
});

api.post('/driver/logout', form, (req, res) => {
  const d = findDriver(req.body.driver_key);
  if (!d) return fail(res, 404, `No driver with key ${req.body.driver_key || ''}`);
  for (const [t, key] of tokens) if (key === d.driver_key) tokens.delete(t);
  ok(res, 'Logged out');
});

api.post('/driver/changePassword/:driver_key', form, (req, res) => {
  const { current_password, new_password } = req.body;
  if (req.driver.password !== current_password) return fail(res, 400, 'Current password is incorrect');
  if (!new_password) return fail(res, 400, 'New password must not be empty');
  req.driver.password = new_password;
  ok(res, 'Password changed');
});

api.get('/driver/dashboard/:driver_key/:isToday', (req, res) => {
  const today = day(new Date());
  const list = orders
    .filter((o) => o.driver_key === req.driver.driver_key && [1, 2, 3].includes(o.status))
    .filter((o) => req.params.isToday !== 'true' || day(o.placed_at) === today)
    .sort((a, b) => b.placed_at - a.placed_at);
  const msg = list.length ? `${list.length} order(s) found` : 'No orders found';
  ok(res, msg, { orders: list.map(orderView) });
});

api.post('/order/:order_key/:op/:driver_key', (req, res) => {
  const { op } = req.params;
  if (op !== 'accept' && op !== 'reject') return fail(res, 400, `Unknown operation ${op}`);
  if (!ownOrder(req, res)) return;
  const o = req.order;
  if (o.status !== 1) return fail(res, 409, `Order ${o.order_number} is not waiting for acceptance`);
  o.status = op === 'accept' ? 2 : 5;
  ok(res, `Order ${o.order_number} ${op === 'accept' ? 'accepted' : 'rejected'}`,
    { order: { _id: o.order_id, order_status: o.status } });
});

api.post('/order/:order_key/:status', (req, res) => {
  const o = req.order;
  if (req.params.status !== '3') return fail(res, 400, `Cannot set status ${req.params.status} here`);
  if (o.status !== 2) return fail(res, 409, `Order ${o.order_number} must be accepted before it is picked up`);
  o.status = 3;
  res.json({ status: '200', message: `Order ${o.order_number} picked up` }); // a string, per API.md
});

api.get('/order/:order_key', (req, res) => {
  ok(res, `Order ${req.order.order_number}`, { order: detailsView(req.order) });
});

api.post('/order/:order_key/completed/:driver_key/:type', upload.single('signature'), (req, res) => {
  const o = req.order;
  const { type } = req.params;
  const refuse = (code, msg) => fail(res, code, msg, { httpcode: code });
  if (!ownOrder(req, res, { httpcode: 403 })) return;
  if (type === '1' || type === '2') {
    if (!req.file) return refuse(400, 'A signature image is required');
    if (o.status !== 3) return refuse(409, `Order ${o.order_number} must be picked up before it is delivered`);
    o.signature = saveUpload(req.file, `signature_${o.order_id}`);
    o.status = 4;
    o.payment_mode = type;
    o.delivered_at = new Date();
    return res.json({ status: 200, httpcode: 200, message: `Order ${o.order_number} delivered` });
  }
  if (type === 'return') {
    const reason = reasons.find((r) => r._id === req.body.cancel_reason_id);
    if (!reason) return refuse(400, `Unknown cancel reason ${req.body.cancel_reason_id || ''}`);
    if (o.status !== 2 && o.status !== 3) return refuse(409, `Order ${o.order_number} cannot be returned now`);
    o.status = 5;
    o.cancel_reason_id = reason._id;
    return res.json({ status: 200, httpcode: 200, message: `Order ${o.order_number} returned: ${reason.cancel_reason_text}` });
  }
  refuse(400, `Unknown completion type ${type}`);
});

api.get('/cancel-reason', (req, res) => {
  ok(res, `${reasons.length} cancel reason(s)`, reasons.map((r) => ({ _id: r._id, cancel_reason_text: r.cancel_reason_text })));
});

function history(status, word) {
  return (req, res) => {
    const list = orders
      .filter((o) => o.driver_key === req.driver.driver_key && o.status === status)
      .sort((a, b) => (b.delivered_at || b.placed_at) - (a.delivered_at || a.placed_at));
    ok(res, list.length ? `${list.length} ${word} order(s)` : `No ${word} orders found`, list.map(historyView));
  };
}
api.get('/driver/history/delivered/:driver_key', history(4, 'delivered'));
api.get('/driver/history/declined/:driver_key', history(5, 'declined'));

api.get('/driver/reports/:driver_key/:payment_type/:date', (req, res) => {
  const { payment_type: pt, date } = req.params;
  if (!['1', '2', '3'].includes(pt)) return fail(res, 400, `Unknown payment type ${pt}`);
  if (!/^\d{4}-\d{2}-\d{2}$/.test(date)) return fail(res, 400, 'The date must be yyyy-MM-dd');
  const list = orders.filter((o) => o.driver_key === req.driver.driver_key && o.status === 4 &&
    day(o.delivered_at) === date && (pt === '3' || o.payment_mode === pt));
  ok(res, list.length ? `${list.length} order(s) delivered on ${date}` : `No orders delivered on ${date}`,
    list.map((o) => ({
      order_number: o.order_number, customer_name: o.customer.name,
      order_total: o.bill_total.toFixed(2), payment_mode: o.payment_mode,
    })));
});

api.post('/driver/:driver_key/status/:status', (req, res) => {
  const s = req.params.status;
  if (s !== '2' && s !== '3') return fail(res, 400, `Unknown duty status ${s}`);
  req.driver.status = s;
  ok(res, s === '2' ? 'You are now on duty' : 'You are now off duty');
});

const PROFILE_FIELDS = ['name', 'dob', 'gender', 'identity_number', 'license_number',
  'license_expiry_date', 'device_type', 'vendor_key'];
const ADDRESS_FIELDS = ['address', 'city', 'country', 'phone_number', 'email'];
api.post('/driver/:driver_key', upload.single('image'), (req, res) => {
  const d = req.driver;
  const b = req.body;
  if (!b.name || !String(b.name).trim()) return fail(res, 400, 'The name must not be empty');
  for (const f of PROFILE_FIELDS) if (b[f] !== undefined) d[f] = b[f];
  for (const f of ADDRESS_FIELDS) if (b[f] !== undefined) d.address[f] = b[f];
  if (req.file) d.image = saveUpload(req.file, `driver_${d.driver_key}`);
  ok(res, 'Profile updated', driverView(d, req));
});

app.use('/api/v1', api);
app.use('/uploads', express.static(UPLOADS));
app.use((req, res) => fail(res, 404, `No such endpoint: ${req.method} ${req.path}`));
app.use((err, req, res, next) => fail(res, err.status || 400, err.message || 'Bad request')); // eslint-disable-line no-unused-vars

// ---- Socket.IO (protocol 2, as the app's socket.io-client 1.x speaks it) ----
const server = http.createServer(app);
const io = socketio(server);
io.on('connection', (socket) => {
  socket.on('authenticate', (msg) => {
    const key = tokens.get(msg && msg.token);
    if (key) socket.driver_key = key;
    socket.emit('authenticate', Boolean(key));
  });
  socket.on('init', (msg) => {
    const d = findDriver(msg && msg.deliveryboyid);
    if (!d) return console.log(`init from unknown driver ${msg && msg.deliveryboyid}`);
    d.position = { latitude: msg.latitude, longitude: msg.longitude, at: new Date() };
    console.log(`position of ${d.driver_key} (${d.name}): ${msg.latitude}, ${msg.longitude} at ${dateTime(d.position.at)}`);
  });
});

server.listen(PORT, HOST, () => {
  console.log(`Stand-in backend listening on http://${HOST}:${PORT} (API under /api/v1/, Socket.IO on the same port)`);
  console.log('Seeded logins (mobile number or email / password):');
  for (const d of drivers) console.log(`  ${d.address.phone_number} or ${d.address.email} / ${d.password}  (${d.driver_key})`);
});

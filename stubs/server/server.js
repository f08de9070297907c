'use strict';
/*
 * AnyDeliver stub backend. Stands in for, on one port of 127.0.0.1:
 *  - the app's REST API (UrlHelper.BASE_URL + the endpoints of UrlHelper.java) at /foodapp/public/api/<endpoint>
 *  - Google's geocode, place autocomplete and place details web services at /maps/api/... (a small table of places)
 *  - the contact-us URL (UrlHelper.CONTACT_US) at /v3/b903e683-663e-457e-ad7b-78242661cfdd
 *  - the socket.io live-tracking server (UrlHelper.SOCKET_URL) at /socket.io/
 * State lives in memory, seeded from data.json beside this file. Start: node stubs/server/server.js (PORT, default 3500).
 * Control calls for runs and tests, under /stub/:
 *   POST /stub/reset                      back to the seed state
 *   POST /stub/billing {"paid":true}      card charges succeed from now on (false: declined again, the default)
 *   POST /stub/settings {...}             changes the login settings of data.json (isPasswordLoginEnabled, isFirebaseOtp ...)
 *   POST /stub/orders/<id>/advance        next order state (received > confirmed > picked up > delivered); {"reject":true} rejects
 *   POST /stub/orders/<id>/location       moves the driver ({"latitude","longitude"}, or halfway to the customer)
 * Wire format: JSON bodies (GET: query parameters), answers HTTP 200 {"error":false|true,"errorMessage":...};
 * a missing or wrong Authorization on a call that needs it: HTTP 401 {"error":true,"errorMessage":"Unauthorized"}.
 */
const http = require('http'), fs = require('fs'), path = require('path'), crypto = require('crypto');
const { Server } = require('socket.io');

const PORT = +process.env.PORT || 3500, HOST = '127.0.0.1';
const API = '/foodapp/public/api/', CONTACT = '/v3/b903e683-663e-457e-ad7b-78242661cfdd';
// the picture served for every /images/ name: a plain 64x64 square, inset so that neighbouring pictures stay apart
const PNG = Buffer.from('iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHeAAAAZUlEQVR42u3QMREAMAgAMQzitDP2YK0GyN+9gURI0lfW680DAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAlwAknWoA87XVYRO0lZgAAAAASUVORK5CYII=', 'base64');
const STATUS = { 1: 'Order Received', 2: 'Order Confirmed', 3: 'Order Picked Up', 4: 'Order Delivered', '-1': 'Order Rejected' };
const EMPTY_CART = 'Your Cart is Empty,Add Something from the Menu';

let S, io; // S: the whole state

class AppError extends Error {}
const fail = (msg) => { throw new AppError(msg); };
const ok = (o = {}) => Object.assign({ error: false, errorMessage: 'success' }, o);
const r2 = (n) => Math.round(n * 100) / 100;
const money = (n) => r2(n).toFixed(2);
const cur = (n) => S.settings.currency + ' ' + money(n);
const same = (a, b) => String(a) === String(b);
const nextId = (k) => (S.ids[k] = (S.ids[k] || 0) + 1);
const pad = (n) => String(n).padStart(2, '0');
const ymd = (d) => d.toISOString().slice(0, 10);
const stamp = (d) => ymd(d) + ' ' + d.toISOString().slice(11, 19);
const hm = (d) => { const h = d.getUTCHours(); return pad(h % 12 || 12) + ':' + pad(d.getUTCMinutes()) + (h < 12 ? ' AM' : ' PM'); };
const img = (ctx, name) => ctx.base + '/images/' + name;
function km(a1, o1, a2, o2) {
  const rad = Math.PI / 180, dA = (a2 - a1) * rad, dO = (o2 - o1) * rad;
  const h = Math.sin(dA / 2) ** 2 + Math.cos(a1 * rad) * Math.cos(a2 * rad) * Math.sin(dO / 2) ** 2;
  return 12742 * Math.asin(Math.sqrt(h));
}

/* ---------- state ---------- */
function reset() {
  S = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
  S.ids = { user: Math.max(...S.users.map((u) => u.id)), address: Math.max(0, ...S.addresses.map((a) => a.id)), order: 1000, cart: 0 };
  S.tokens = {}; S.otps = {}; S.carts = {}; S.uploads = {}; S.billingPaid = false;
  S.users.forEach((u) => { if (u.accessToken) S.tokens[u.accessToken] = u.id; delete u.accessToken; });
  S.transactions.forEach((t) => (t.status = 'success'));
  S.outlets = [];
  S.restaurants.forEach((r) => r.outlets.forEach((o) => S.outlets.push(Object.assign(o, { r }))));
  const seed = S.orders; S.orders = [];
  seed.forEach((s) => {
    const cart = { outletId: s.outletId, items: s.items.map((i) => ({ cartId: nextId('cart'), uuId: 'seed', dishId: i.dishId, quantity: i.quantity, custom: i.custom || [] })) };
    const o = makeOrder(S.users.find((u) => u.id === s.userId), cart, S.addresses.find((a) => a.id === s.addressId), s.paymentType, {}, new Date(s.createdAt));
    while (o.status < s.status) setStatus(o, o.status + 1, new Date(o.createdAt.getTime() + o.status * 600000), true);
  });
}
const outletById = (id) => S.outlets.find((o) => same(o.id, id)) || fail('Outlet not found');
const menuOf = (o) => S.menus[o.r.menu];
const dishById = (o, id) => menuOf(o).dishes.find((d) => same(d.id, id));
const userAddresses = (u) => S.addresses.filter((a) => a.userId === u.id);
const currentAddress = (u) => userAddresses(u).find((a) => a.currentAddress === 1);
const cardsOf = (u) => S.cards.filter((c) => c.userId === u.id);

/* ---------- users ---------- */
function auth(ctx, required) {
  const h = String(ctx.req.headers.authorization || '').replace(/^Bearer\s*/i, '').trim();
  if (!h && !required) return null;
  const u = S.users.find((x) => x.id === S.tokens[h]);
  if (!u) throw Object.assign(new Error('Unauthorized'), { status: 401 });
  ctx.token = h;
  return u;
}
const userView = (u) => ({ id: u.id, userName: u.userName, email: u.email || '', mobileNumber: u.mobileNumber, countryCode: u.countryCode, referralCode: u.referralCode });
const phoneKey = (p) => String(p.countryCode || '').trim() + String(p.mobileNumber || '').trim();
const byPhone = (p) => S.users.find((u) => phoneKey(u) === phoneKey(p));
function needPhone(p) { if (!/^\d{6,15}$/.test(String(p.mobileNumber || '').trim())) fail('Enter a valid mobile number'); }
function issueOtp(p, msg) {
  needPhone(p);
  const otp = String(crypto.randomInt(0, 1e6)).padStart(6, '0');
  S.otps[phoneKey(p)] = { otp, until: Date.now() + 600000 };
  return ok({ errorMessage: msg, otpNumber: otp, timeDelayForOtp: S.settings.timeDelayForOtp });
}
function checkOtp(p, consume) {
  const o = S.otps[phoneKey(p)];
  if (!o || o.until < Date.now() || o.otp !== String(p.otpNumber || '').trim()) fail('Invalid OTP');
  if (consume) delete S.otps[phoneKey(p)];
}
function session(u, msg, extra) {
  const t = crypto.randomBytes(16).toString('hex');
  S.tokens[t] = u.id;
  return ok(Object.assign({ errorMessage: msg, accessToken: t, userdetails: userView(u), wallet: money(u.wallet), stripeAccountCreated: true }, extra));
}
function addTxn(u, amount, type, description) {
  u.wallet = r2(u.wallet + (type === 'credit' ? amount : -amount));
  S.transactions.push({ userId: u.id, amount, createdAt: stamp(new Date()), description, type, status: 'success' });
}
const validEmail = (e) => /^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(e);

function signup(p) {
  needPhone(p);
  const type = String(p.loginType || 'NORMAL').toUpperCase();
  const name = String(p.userName || '').trim(), email = String(p.email || '').trim();
  if (!name) fail('Enter your name');
  if (email && !validEmail(email)) fail('Enter a valid email address');
  if (byPhone(p)) fail('Mobile number already registered');
  if (email && S.users.some((u) => u.email && u.email.toLowerCase() === email.toLowerCase())) fail('Email already registered');
  if (type === 'NORMAL' && S.settings.isPasswordLoginEnabled && String(p.password || '').length < 6) fail('Password must have at least 6 characters');
  if (type !== 'NORMAL' && !p.socialToken) fail('Social token missing');
  const pending = S.otps[phoneKey(p)]; // the number was verified by OTP: the OTP must match when one is pending
  if (pending && p.otpNumber !== undefined && String(p.otpNumber) !== pending.otp) fail('Invalid OTP');
  let referrer = null;
  if (String(p.refferalCode || '').trim()) referrer = S.users.find((u) => u.referralCode === String(p.refferalCode).trim().toUpperCase()) || fail('Invalid referral code');
  const u = { id: nextId('user'), userName: name, email, mobileNumber: String(p.mobileNumber).trim(), countryCode: String(p.countryCode || '').trim(),
    password: p.password ? String(p.password) : null, wallet: 0, social: {}, udId: p.udId };
  u.referralCode = name.replace(/[^A-Za-z]/g, '').slice(0, 4).toUpperCase() + u.id;
  if (type !== 'NORMAL') u.social[type] = String(p.socialToken);
  S.users.push(u);
  delete S.otps[phoneKey(p)];
  if (referrer) { addTxn(u, S.settings.referralBonus, 'credit', 'Referral bonus'); addTxn(referrer, S.settings.referralBonus, 'credit', 'Referral bonus for ' + name); }
  return session(u, 'Account created successfully');
}

/* ---------- restaurants ---------- */
function outletView(o, pos) {
  const d = pos ? km(pos.lat, pos.lng, o.lat, o.lng) : 0;
  const coupons = S.coupons.filter((c) => !c.outlets.length || c.outlets.includes(o.id));
  return { outletId: o.id, outletName: o.name, restaurantId: o.r.id, restaurantName: o.r.name, type: o.r.type, area: o.area, cuisines: o.r.cuisines,
    displayTime: Math.round(o.prep + d * S.settings.minutesPerKm) + ' mins', distance: money(d) + ' km', averageReview: o.review.toFixed(1),
    displayCostForTwo: cur(o.r.costForTwo) + ' for two', couponEnabledForRestaurant: coupons.length ? '1' : '0',
    longDescription: coupons.length ? coupons[0].description : '', latitude: o.lat, longitude: o.lng };
}
function nearby(pos, type) {
  return S.outlets.filter((o) => (!type || o.r.type === type) && km(pos.lat, pos.lng, o.lat, o.lng) <= o.radius)
    .sort((a, b) => km(pos.lat, pos.lng, a.lat, a.lng) - km(pos.lat, pos.lng, b.lat, b.lng));
}
function restaurantItems(outlets, pos, ctx, key = 'outlets') {
  const list = [];
  outlets.forEach((o) => {
    let item = list.find((x) => x.restaurantId === o.r.id);
    if (!item) {
      const first = outletView(o, pos);
      item = { restaurantId: o.r.id, restaurantName: o.r.name, type: o.r.type, cuisines: o.r.cuisines, displayTime: first.displayTime,
        displayCostForTwo: first.displayCostForTwo, averageReview: first.averageReview, shortDescription: o.r.shortDescription,
        restaurantImage: img(ctx, o.r.image), couponEnabledForRestaurant: first.couponEnabledForRestaurant, longDescription: first.longDescription, [key]: [] };
      list.push(item);
    }
    item[key].push(outletView(o, pos));
  });
  return list;
}
function listing(p, ctx, pos, address, u) {
  const outlets = nearby(pos, p.type);
  const all = restaurantItems(outlets, pos, ctx), per = S.settings.restaurantsPerPage;
  if (!all.length) return { error: true, errorMessage: S.settings.noRestaurantsMessage, address };
  const page = Math.max(1, parseInt(p.pageNumber, 10) || 1);
  const ratings = u ? S.orders.filter((o) => o.userId === u.id && o.status === 4 && !o.rated && !o.skipped).reverse().map((o) => ({
    orderId: o.orderId, orderReferenceId: o.ref, outletId: o.outletId, outletName: o.outletName, deliveryStaffId: o.driver.id,
    deliverystaffName: o.driver.name, deliveredTime: stamp(o.times[4]) })) : [];
  const banners = S.banners.map((b) => ({ bannerImage: img(ctx, b.image), outlets: outlets.filter((o) => b.outlets.includes(o.id)).map((o) => outletView(o, pos)) }))
    .filter((b) => b.outlets.length);
  return ok({ address, pageNumber: page, totalPage: Math.ceil(all.length / per), restaurantCount: String(all.length),
    listRestaurents: all.slice((page - 1) * per, page * per), banners, ratingPending: ratings.length > 0, ratings: ratings.slice(0, 1) });
}
const addrSummary = (a) => [{ addressId: String(a.id), type: a.type, fullAddress: [a.houseFlatNo, a.location].filter(Boolean).join(', ') }];
function posOf(p) {
  const lat = parseFloat(p.latitude), lng = parseFloat(p.longitude);
  return isNaN(lat) || isNaN(lng) ? null : { lat, lng };
}

/* ---------- menu and cart ---------- */
function groupView(m, gid, chosen) {
  const g = m.groups[gid];
  return { customizableId: +gid, customizableName: g.name, customizableType: g.type, customizableDishItems: g.items.map((e) => ({
    elementId: e.id, id: e.id, elementName: e.name, price: e.price, displayPrice: cur(e.price), customizableId: +gid, isSelected: chosen && chosen.includes(e.id) ? 1 : 0 })) };
}
function dishView(o, d, ctx) {
  return { dishId: d.id, dishName: d.name, price: d.price, displayPrice: cur(d.price), slashedPrice: d.mrp ? money(d.mrp) : '0', isVeg: d.veg,
    isCustomizable: d.custom ? 1 : 0, isAvailable: 1, quantity: 0, dishImage: img(ctx, 'dish-' + d.id + '.png'), categoryId: String(d.cat),
    customizableElements: (d.custom || []).map((g) => groupView(menuOf(o), g)) };
}
function menu(o, ctx) {
  const m = menuOf(o), views = m.dishes.map((d) => dishView(o, d, ctx));
  const pick = (f) => views.filter((v, i) => f(m.dishes[i]));
  const veg = (l) => l.filter((v) => v.isVeg === 1);
  const cat = (id, name, values, extra) => Object.assign({ categoryId: id, categoryName: name, isRecommended: 0, isHavingSubCategory: 0,
    categoryValues: values, vegOnlyValues: veg(values), subCategoryValues: [] }, extra);
  const out = [];
  const rec = pick((d) => d.rec);
  if (rec.length) out.push(cat('0', 'Recommended', rec, { isRecommended: 1 }));
  m.categories.forEach((c) => {
    if (!c.subs) return out.push(cat(c.id, c.name, pick((d) => d.cat === c.id)));
    const subs = c.subs.map((s) => { const l = pick((d) => d.cat === s.id); return { categoryId: s.id, categoryName: s.name, dishItems: l, vegOnlyValues: veg(l) }; });
    out.push(cat(c.id, c.name, [].concat(...subs.map((s) => s.dishItems)), { isHavingSubCategory: 1, subCategoryValues: subs }));
  });
  return out;
}
const couponView = (c) => ({ couponCode: c.code, couponName: c.code, title: c.title, description: c.description, minOrder: c.minOrder });
const cartOf = (p) => { if (!p.udId) fail('udId missing'); return S.carts[p.udId]; };
function parseJson(v, what) {
  if (Array.isArray(v)) return v;
  try { const x = JSON.parse(v); if (Array.isArray(x)) return x; } catch (e) { /* falls through */ }
  return fail('Invalid ' + what);
}
function couponDiscount(c, o, itemTotal) {
  if (c.outlets.length && !c.outlets.includes(o.id)) return { msg: 'This coupon is not valid for this outlet' };
  if (itemTotal < c.minOrder) return { msg: 'Add items worth ' + cur(c.minOrder - itemTotal) + ' more to apply this coupon' };
  return { amount: r2(c.kind === 'flat' ? Math.min(c.value, itemTotal) : Math.min(itemTotal * c.value / 100, c.max || Infinity)) };
}
/* Works the bill out from the cart: lines, then rows Item Total, Total Discount, Taxes, Delivery Fee, Packaging Charges, To Pay */
function bill(cart) {
  const o = outletById(cart.outletId), m = menuOf(o);
  const lines = cart.items.map((it) => {
    const d = dishById(o, it.dishId);
    const els = (d.custom || []).map((g) => m.groups[g].items.filter((e) => it.custom.includes(e.id))).flat();
    const unit = d.price + els.reduce((s, e) => s + e.price, 0);
    return { it, d, els, unit, total: r2(unit * it.quantity) };
  });
  const itemTotal = r2(lines.reduce((s, l) => s + l.total, 0));
  const coupon = cart.coupon && S.coupons.find((c) => c.code === cart.coupon);
  const disc = coupon ? couponDiscount(coupon, o, itemTotal).amount : undefined;
  if (disc === undefined) cart.coupon = null; // a coupon that no longer applies drops off
  const tax = r2((itemTotal - (disc || 0)) * o.tax / 100), delivery = itemTotal >= S.settings.freeDeliveryAbove ? 0 : o.delivery;
  const net = r2(itemTotal - (disc || 0) + tax + delivery + o.packing);
  const rows = [['Item Total', itemTotal]];
  if (disc) rows.push(['Total Discount', disc]);
  rows.push(['Taxes (' + o.tax + '%)', tax], ['Delivery Fee', delivery], ['Packaging Charges', o.packing], ['To Pay', net]);
  return { o, lines, itemTotal, disc: disc || 0, net, coupon: cart.coupon, quantity: lines.reduce((s, l) => s + l.it.quantity, 0),
    rows: rows.map(([k, v]) => ({ displayKey: k, displayValue: (k === 'Total Discount' ? '- ' : '') + cur(v), netAmount: v })) };
}
function deliveryView(o, a) {
  return { addressId: String(a.id), name: a.type, address: [a.houseFlatNo, a.location].filter(Boolean).join(', '),
    displayTime: Math.round(o.prep + km(o.lat, o.lng, a.latitude, a.longitude) * S.settings.minutesPerKm) + ' mins' };
}
const deliverable = (o, a) => km(o.lat, o.lng, a.latitude, a.longitude) <= o.radius;

/* ---------- orders and tracking ---------- */
function makeOrder(u, cart, a, paymentType, p, when) {
  const b = bill(cart), o = b.o;
  const order = { orderId: nextId('order'), userId: u.id, outletId: o.id, outletName: o.name, outletArea: o.area, outletPos: { lat: o.lat, lng: o.lng },
    address: { type: a.type, text: deliveryView(o, a).address, lat: a.latitude, lng: a.longitude },
    dishes: b.lines.map((l) => ({ dishId: l.d.id, dishName: l.d.name, quantity: l.it.quantity, displayPrice: l.total, dishplayDish: l.it.quantity + ' x ' + l.d.name,
      isVeg: l.d.veg, isCustomizable: l.d.custom ? 1 : 0, slashedPrice: '0', slashedDisplayPrice: 0,
      dishesCustomisation: (l.d.custom || []).map((g) => groupView(menuOf(o), g, l.it.custom)) })),
    charges: b.rows.map((r) => ({ displayKey: r.displayKey, displayValue: r.displayValue })), net: b.net, quantity: b.quantity,
    paymentType: +paymentType, couponName: b.coupon || '', suggestions: p.orderSuggestions || '', prescription: p.prescriptionimageUrl || '',
    startTime: p.startTime || '', endTime: p.endTime || '', status: 1, times: { 1: when }, createdAt: when, driver: null, driverPos: null, rated: false, skipped: false };
  order.ref = 'AD' + order.orderId;
  S.orders.push(order);
  return order;
}
function tracking(o) {
  const t = (s) => (o.times[s] ? hm(o.times[s]) : '');
  const from = o.driverPos || o.outletPos, mins = S.settings.minutesPerKm;
  const eta = o.status === 4 || o.status === -1 ? 0 : Math.round((o.status < 3 ? outletById(o.outletId).prep : 0) + km(from.lat, from.lng, o.address.lat, o.address.lng) * mins);
  return { orderId: o.orderId, orderReferenceId: o.ref, displayOrderId: 'Order #' + o.ref, status: o.status, statusName: STATUS[o.status],
    time: t(o.status), etaTime: eta + ' mins', isOrderRejected: o.status === -1, isOrderDelivered: o.status === 4,
    orderReceivedTime: t(1), orderConfirmedTime: t(2), orderPickedUpTime: t(3), orderDeliveredTime: t(4),
    totalItems: o.quantity + (o.quantity === 1 ? ' Item' : ' Items'), netAmount: o.net, displayPrice: cur(o.net),
    outletName: o.outletName, outletLatitude: o.outletPos.lat, outletLongitude: o.outletPos.lng, userLatitude: o.address.lat, userLongitude: o.address.lng,
    deliveryStaffId: o.driver ? o.driver.id : 0, deliveryStaffName: o.driver ? o.driver.name : '', deliveryStaffMobile: o.driver ? o.driver.mobileNumber : '',
    latitude: o.driverPos ? o.driverPos.lat : 0, longitude: o.driverPos ? o.driverPos.lng : 0 };
}
function setStatus(o, status, when, quiet) {
  o.status = status; o.times[status] = when || new Date();
  if (status === 3) { o.driver = S.drivers[o.orderId % S.drivers.length]; o.driverPos = Object.assign({}, o.outletPos); }
  if (status === 4) o.driverPos = { lat: o.address.lat, lng: o.address.lng };
  if (status === -1) refund(o);
  if (quiet) return;
  /* receiveTracking, to the order's user: the trackOrders fields above, i.e. {orderId, orderReferenceId, displayOrderId, status
     (1 received, 2 confirmed, 3 picked up, 4 delivered, -1 rejected), statusName, time ("hh:mm a" of this state), etaTime,
     isOrderRejected, isOrderDelivered, orderReceivedTime, orderConfirmedTime, orderPickedUpTime, orderDeliveredTime, totalItems,
     netAmount, displayPrice, outletName, outletLatitude, outletLongitude, userLatitude, userLongitude, deliveryStaffId,
     deliveryStaffName, deliveryStaffMobile, latitude, longitude (driver; 0 before pickup)} */
  io.to('user:' + o.userId).emit('receiveTracking', tracking(o));
  if (o.driverPos) emitLocation(o);
}
function emitLocation(o) {
  /* providerLocation, to the order's user: {orderId, status, deliveryStaffId, deliveryStaffName, latitude, longitude, etaTime} */
  const t = tracking(o);
  io.to('user:' + o.userId).emit('providerLocation', { orderId: o.orderId, status: o.status, deliveryStaffId: t.deliveryStaffId,
    deliveryStaffName: t.deliveryStaffName, latitude: t.latitude, longitude: t.longitude, etaTime: t.etaTime });
}
function refund(o) {
  const u = S.users.find((x) => x.id === o.userId);
  if (o.paymentType === 13 && u) addTxn(u, o.net, 'credit', 'Refund for order ' + o.ref);
}
function pastOrder(o) {
  const t = tracking(o), when = o.times[1];
  return { orderId: o.orderId, orderReferenceId: o.ref, outletName: o.outletName, outletLocation: o.outletArea, displayPrice: cur(o.net),
    displayDishes: o.dishes.map((d) => d.dishName + ' x ' + d.quantity).join(', '), displayTime: ymd(when) + ', ' + hm(when),
    buttonName: o.status === -1 ? 'Cancelled' : o.status === 4 ? 'Reorder' : 'Track Order', isOrderDeliveried: o.status === 4,
    status: o.status, statusName: t.statusName,
    orderDetails: { orderId: o.orderId, displayOrderId: t.displayOrderId, totalItems: t.totalItems, displayPrice: cur(o.net), outletName: o.outletName,
      outletAddress: o.outletArea, userAddressType: o.address.type, userAddress: o.address.text, dishes: o.dishes, charges: o.charges } };
}
function charge(u, token) {
  if (!cardsOf(u).some((c) => c.id === token)) fail('Choose a saved card');
  if (!S.billingPaid) fail('Your card was declined.');
}

/* ---------- REST endpoints: name -> [auth: 'need' | 'opt' | 'none', handler(params, user, ctx)] ---------- */
const R = {
  getloginSetting: ['none', (p, u, ctx) => ok(Object.assign({}, S.settings, { termsAndConditions: ctx.base + '/pages/terms', contactNumber: S.contactNumber }))],
  CheckAvailability: ['none', (p) => {
    const user = byPhone(p);
    return Object.assign(issueOtp(p, user ? 'Welcome back' : 'Verify your number to sign up'),
      { isNewUser: !user, isAvailable: !!user, isPasswordLoginEnabled: S.settings.isPasswordLoginEnabled, mobileNumber: p.mobileNumber, countryCode: p.countryCode });
  }],
  userPasswordLogin: ['none', (p) => {
    const user = byPhone(p) || fail('Mobile number not registered');
    if (!user.password || user.password !== String(p.password || '')) fail('Incorrect password');
    if (p.udId) user.udId = p.udId;
    return session(user, 'Logged in successfully');
  }],
  userOtpLogin: ['none', (p) => {
    checkOtp(p, true);
    const user = byPhone(p) || fail('Mobile number not registered, please sign up');
    return session(user, 'Logged in successfully');
  }],
  resendOtp: ['none', (p) => issueOtp(p, 'OTP sent successfully')],
  forgotPassword: ['none', (p) => { needPhone(p); byPhone(p) || fail('Mobile number not registered'); return issueOtp(p, 'OTP sent successfully'); }],
  otpVerification: ['none', (p) => { checkOtp(p, false); return ok({ errorMessage: 'OTP verified' }); }],
  changePassword: ['none', (p) => {
    const user = byPhone(p) || fail('Mobile number not registered');
    if (String(p.password || '').length < 6) fail('Password must have at least 6 characters');
    if (!S.settings.isFirebaseOtp) checkOtp(p, true); // else Firebase verified the number on the device
    user.password = String(p.password);
    return ok({ errorMessage: 'Password changed successfully' });
  }],
  userSignup: ['none', signup], userWithPasswordSignup: ['none', signup], userWithoutPasswordSignup: ['none', signup],
  /* known user: isNewSocialUser true + login true (the app logs in); new user: isNewSocialUser true + login false (the app opens the
     sign-up sheet); isNewSocialUser false = refused (the app signs out of Google/Facebook and shows errorMessage) */
  socialLogin: ['none', (p) => {
    const type = String(p.loginType || '').toUpperCase(), tok = String(p.socialToken || '');
    if (!['GOOGLE', 'FACEBOOK'].includes(type) || !tok) return ok({ isNewSocialUser: false, login: false, errorMessage: 'Social login failed' });
    let user = S.users.find((x) => Object.values(x.social).includes(tok)); // a sign-up may have named the provider SOCIAL
    if (!user && p.email) user = S.users.find((x) => x.email && x.email.toLowerCase() === String(p.email).toLowerCase());
    if (!user) return ok({ isNewSocialUser: true, login: false, errorMessage: 'Please sign up to continue' });
    user.social[type] = tok;
    return session(user, 'Logged in successfully', { isNewSocialUser: true, login: true });
  }],
  userLogout: ['need', (p, u, ctx) => { delete S.tokens[ctx.token]; return ok({ errorMessage: 'Logged out successfully' }); }],
  updateProfile: ['need', (p, u) => {
    const name = String(p.userName || '').trim(), email = String(p.email || '').trim();
    if (!name) fail('Enter your name');
    if (!validEmail(email)) fail('Enter a valid email address');
    if (S.users.some((x) => x !== u && x.email && x.email.toLowerCase() === email.toLowerCase())) fail('Email already registered');
    u.userName = name; u.email = email;
    return ok({ errorMessage: 'Profile updated successfully', userdetails: userView(u) });
  }],
  updateDeviceToken: ['need', (p, u) => { u.deviceToken = p.deviceToken; u.osType = p.osType; return ok({ errorMessage: 'Device token updated' }); }],
  listType: ['opt', (p, u, ctx) => ok({ data: S.types.map((t) => Object.assign({}, t, { image: img(ctx, t.image) })) })],
  getStaticpages: ['opt', (p, u, ctx) => ok({ faqPages: ctx.base + '/pages/faq', termsAndConditions: ctx.base + '/pages/terms' })],

  listRestaurant: ['need', (p, u, ctx) => {
    const a = currentAddress(u);
    if (!a) return { error: true, errorMessage: 'Set your delivery location' };
    return listing(p, ctx, { lat: a.latitude, lng: a.longitude }, addrSummary(a), u);
  }],
  'guest/listRestaurant': ['none', (p, u, ctx) => {
    const pos = posOf(p) || fail('Location not available');
    const place = nearestPlace(pos);
    return listing(p, ctx, pos, [{ addressId: '', type: 'Current Location', fullAddress: place ? formatted(place) : pos.lat + ', ' + pos.lng }], null);
  }],
  searchDishesAndRestaurants: ['opt', (p, u, ctx) => {
    const q = String(p.restaurantName || '').trim().toLowerCase();
    if (!q) fail('Enter a search term');
    const a = u && currentAddress(u), pos = posOf(p) || (a ? { lat: a.latitude, lng: a.longitude } : null);
    const outlets = pos ? nearby(pos, p.type) : S.outlets.filter((o) => !p.type || o.r.type === p.type);
    const listRestaurants = restaurantItems(outlets.filter((o) => (o.r.name + ' ' + o.name + ' ' + o.r.cuisines).toLowerCase().includes(q)), pos, ctx, 'outlet');
    const listDishes = outlets.map((o) => {
      const hits = menuOf(o).dishes.filter((d) => d.name.toLowerCase().includes(q));
      return hits.length && Object.assign(outletView(o, pos), {
        dishesList: hits.map((d) => ({ dishId: d.id, outletId: o.id, name: d.name, price: money(d.price), isVeg: d.veg, image: img(ctx, 'dish-' + d.id + '.png') })) });
    }).filter(Boolean);
    return ok({ errorMessage: listRestaurants.length || listDishes.length ? 'success' : 'No results found', listRestaurants, listDishes });
  }],
  searchRestaurants: ['opt', (p, u, ctx) => { const r = R.searchDishesAndRestaurants[1](p, u, ctx); return ok({ listRestaurents: r.listRestaurants }); }],
  listDishes: ['opt', (p, u, ctx) => {
    const o = outletById(p.outletId);
    return ok({ outletId: o.id, outletName: o.name, type: o.r.type, dishes: menu(o, ctx),
      couponList: S.coupons.filter((c) => !c.outlets.length || c.outlets.includes(o.id)).map(couponView) });
  }],

  getAddress: ['need', (p, u) => ok({ address: userAddresses(u).map((a) => ({ id: a.id, addressId: String(a.id), type: a.type, location: a.location,
    latitude: String(a.latitude), longitude: String(a.longitude), houseFlatNo: a.houseFlatNo || '', landMark: a.landMark || '', currentAddress: a.currentAddress })) })],
  addAddress: ['need', (p, u) => saveAddress(p, u, { id: nextId('address'), userId: u.id })],
  updateAddress: ['need', (p, u) => saveAddress(p, u, userAddresses(u).find((a) => same(a.id, p.addressId)) || fail('Address not found'))],
  destroyAddress: ['need', (p, u) => {
    const a = userAddresses(u).find((x) => same(x.id, p.addressId)) || fail('Address not found');
    if (a.currentAddress === 1) fail('You cannot delete your current address');
    S.addresses.splice(S.addresses.indexOf(a), 1);
    return ok({ errorMessage: 'Address deleted successfully' });
  }],
  setCurrentAddress: ['need', (p, u) => {
    const a = userAddresses(u).find((x) => same(x.id, p.addressId)) || fail('Address not found');
    userAddresses(u).forEach((x) => (x.currentAddress = x === a ? 1 : 0));
    return ok({ errorMessage: 'Current address updated', address: addrSummary(a) });
  }],
  /* position of the device: a saved address within 200 m becomes current, else the user's one "Current Location" address moves there */
  getCurrentAddress: ['need', (p, u) => {
    const pos = posOf(p) || fail('Location not available');
    let a = userAddresses(u).find((x) => km(x.latitude, x.longitude, pos.lat, pos.lng) <= 0.2);
    if (!a) {
      a = userAddresses(u).find((x) => x.type === 'Current Location') || (S.addresses.push({ id: nextId('address'), userId: u.id, type: 'Current Location' }), S.addresses[S.addresses.length - 1]);
      const place = nearestPlace(pos);
      Object.assign(a, { latitude: pos.lat, longitude: pos.lng, location: String(p.location || '') || (place ? formatted(place) : pos.lat + ', ' + pos.lng), houseFlatNo: '', landMark: '', city: p.city || '' });
    }
    userAddresses(u).forEach((x) => (x.currentAddress = x === a ? 1 : 0));
    return ok({ errorMessage: 'Current address updated', addressId: String(a.id), address: addrSummary(a) });
  }],

  addToCart: ['need', (p, u) => {
    const o = outletById(p.outletId), list = parseJson(p.dishes, 'dishes'), old = cartOf(p);
    const items = list.map((x) => {
      const d = dishById(o, x.dishId) || fail('Dish not available in this outlet');
      const q = parseInt(x.quantity, 10);
      if (!(q > 0)) fail('Invalid quantity');
      const custom = (x.customisation || []).map((c) => +c.dishCustomisationId);
      const m = menuOf(o), groups = (d.custom || []).map((g) => m.groups[g]);
      custom.forEach((id) => groups.some((g) => g.items.some((e) => e.id === id)) || fail('Invalid customisation for ' + d.name));
      groups.forEach((g) => g.type === 'single' && g.items.filter((e) => custom.includes(e.id)).length > 1 && fail('Choose one ' + g.name + ' for ' + d.name));
      const prev = old && same(old.outletId, o.id) && old.items.find((i) => i.uuId === String(x.uuId));
      return { cartId: prev ? prev.cartId : nextId('cart'), uuId: String(x.uuId || ''), dishId: d.id, quantity: q, custom };
    });
    if (!items.length) { delete S.carts[p.udId]; return ok({ errorMessage: 'Cart cleared' }); }
    S.carts[p.udId] = { outletId: o.id, items, coupon: old && same(old.outletId, o.id) ? old.coupon : null, userId: u.id };
    return ok({ errorMessage: 'Cart updated' });
  }],
  viewCart: ['need', (p, u, ctx) => {
    const cart = cartOf(p);
    if (!cart || !cart.items.length) fail(EMPTY_CART);
    const b = bill(cart), o = b.o;
    const a = userAddresses(u).find((x) => same(x.id, p.addressId) && deliverable(o, x)) || userAddresses(u).find((x) => x.currentAddress === 1 && deliverable(o, x))
      || userAddresses(u).find((x) => deliverable(o, x));
    return ok({ couponStatus: !!b.coupon, couponName: b.coupon || '', dishes: {
      outletDetails: { outletId: o.id, type: o.r.type, outletName: o.name, outletArea: o.area, outletImage: img(ctx, o.r.image) },
      isTwoMany: b.quantity > S.settings.maxCartQuantity, isAddress: !!a, address: a ? deliveryView(o, a) : { addressId: '', name: '', address: '', displayTime: '' },
      billTotals: b.rows,
      dishes: b.lines.map((l) => ({ cartId: l.it.cartId, uuId: l.it.uuId, dishId: l.d.id, dishName: l.d.name, dishPrice: l.unit, dishQuantity: l.it.quantity,
        displayDishTotal: cur(l.total), slashedPrice: l.d.mrp ? money(l.d.mrp * l.it.quantity) : '0', isAvailable: true, isVeg: l.d.veg,
        isCustomizable: l.d.custom ? 1 : 0, dishCustomisation: (l.d.custom || []).map((g) => groupView(menuOf(o), g, l.it.custom)) })) } });
  }],
  updateCart: ['need', (p) => {
    const cart = cartOf(p) || fail(EMPTY_CART);
    const it = cart.items.find((i) => same(i.cartId, p.cartId)) || fail('Item not found in cart');
    const q = parseInt(p.quantity, 10);
    if (!(q >= 0)) fail('Invalid quantity');
    if (q === 0) cart.items.splice(cart.items.indexOf(it), 1); else it.quantity = q;
    if (!cart.items.length) delete S.carts[p.udId];
    return ok({ errorMessage: 'Cart updated' });
  }],
  listDeliveryAddress: ['need', (p, u) => {
    const o = outletById(p.outletId);
    return ok({ listDeliveryAddress: userAddresses(u).filter((a) => deliverable(o, a)).map((a) => deliveryView(o, a)) });
  }],
  addCoupon: ['need', (p) => {
    const cart = cartOf(p) || fail(EMPTY_CART);
    const c = S.coupons.find((x) => x.code === String(p.couponCode || '').trim().toUpperCase()) || fail('Invalid coupon code');
    const o = outletById(cart.outletId), r = couponDiscount(c, o, bill(cart).itemTotal);
    if (r.msg) fail(r.msg);
    cart.coupon = c.code;
    return ok({ errorMessage: 'Coupon applied', title: c.title, message: 'You saved ' + cur(r.amount), description: c.description, amount: money(r.amount), couponName: c.code });
  }],
  removeCoupon: ['need', (p) => { const cart = cartOf(p) || fail(EMPTY_CART); cart.coupon = null; return ok({ errorMessage: 'Coupon removed' }); }],
  timeSlot: ['need', () => {
    const now = new Date(), names = ['Sunday', 'Monday', 'Tuesday', 'Wednesday', 'Thursday', 'Friday', 'Saturday'];
    return ok({ timeSlots: [0, 1, 2].map((i) => {
      const d = new Date(now.getTime() + i * 86400000);
      return { date: ymd(d), day: i === 0 ? 'Today' : i === 1 ? 'Tomorrow' : names[d.getUTCDay()],
        slots: S.timeSlots.map(([s, e], j) => ({ id: i * 10 + j + 1, startTime: s, endTime: e })) };
    }) });
  }],
  prescriptionUpload: ['none', (p, u, ctx) => {
    const f = ctx.file || fail('Choose a file to upload');
    const name = Date.now() + '-' + (f.name || 'file').replace(/[^\w.-]/g, '_');
    S.uploads[name] = f;
    return ok({ errorMessage: 'File uploaded', url: ctx.base + '/uploads/' + name });
  }],

  listPaymentMethod: ['need', (p, u, ctx) => ok({ paymentGateway: S.paymentMethods.filter((m) => m.id !== 13 || S.settings.isWalletEnabled)
    .map((m) => ({ id: m.id, name: m.name, image: img(ctx, m.image), isSelected: 0 })) })],
  order_Confirm: ['need', (p, u) => {
    const cart = cartOf(p);
    if (!cart || !cart.items.length) fail(EMPTY_CART);
    if (!same(cart.outletId, p.outletId)) fail('Your cart has changed, please check it again');
    const ids = parseJson(p.cartId, 'cart').map((x) => String(x.cartId)).sort();
    if (ids.join() !== cart.items.map((i) => String(i.cartId)).sort().join()) fail('Your cart has changed, please check it again');
    const b = bill(cart);
    if (Math.abs(parseFloat(p.netAmount) - b.net) > 0.01) fail('The bill has changed, please check it again');
    const a = userAddresses(u).find((x) => same(x.id, p.deliveryAddressId)) || fail('Choose a delivery address');
    if (!deliverable(b.o, a)) fail('This outlet does not deliver to the chosen address');
    if (b.o.r.type === 'medicine' && !p.prescriptionimageUrl) fail('Upload a prescription to order medicines');
    const type = parseInt(p.paymentType, 10);
    if (!S.paymentMethods.some((m) => m.id === type)) fail('Choose a payment method');
    if (type === 13) { if (u.wallet < b.net) fail('Insufficient wallet balance'); }
    else if (type === 11 || type === 5) charge(u, p.token);
    const order = makeOrder(u, cart, a, type, p, new Date());
    if (type === 13) addTxn(u, b.net, 'debit', 'Paid for order ' + order.ref);
    delete S.carts[p.udId];
    return ok({ errorMessage: 'Order placed successfully', orderId: order.orderId, orderReferenceId: order.ref, wallet: money(u.wallet) });
  }],
  listPastOrders: ['need', (p, u) => {
    const mine = S.orders.filter((o) => o.userId === u.id).reverse(), per = S.settings.ordersPerPage;
    const page = Math.max(1, parseInt(p.pageNumber, 10) || 1);
    return ok({ pageNumber: page, totalPage: Math.ceil(mine.length / per), pastOrders: mine.slice((page - 1) * per, page * per).map(pastOrder) });
  }],
  trackOrders: ['need', (p, u) => ok(tracking(S.orders.find((o) => same(o.orderId, p.orderId) && o.userId === u.id) || fail('Order not found')))],
  rating: ['need', (p, u) => {
    const o = S.orders.find((x) => same(x.orderId, p.orderId) && x.userId === u.id) || fail('Order not found');
    if (o.status !== 4) fail('You can rate an order once it is delivered');
    if (o.rated) fail('You have already rated this order');
    const or = parseFloat(p.orderRating), dr = parseFloat(p.deliveryRating);
    if (!(or >= 1 && or <= 5 && dr >= 1 && dr <= 5)) fail('Rate the outlet and the delivery from 1 to 5');
    const out = outletById(o.outletId);
    out.review = (out.review * out.reviews + or) / (out.reviews + 1); out.reviews++;
    Object.assign(o, { rated: true, orderRating: or, deliveryRating: dr, feedback: p.feedback || '' });
    return ok({ errorMessage: 'Thanks for your rating' });
  }],
  skipRating: ['need', (p, u) => {
    const o = S.orders.find((x) => same(x.orderId, p.orderId) && x.userId === u.id) || fail('Order not found');
    o.skipped = true;
    return ok({ errorMessage: 'Rating skipped' });
  }],

  listCard: ['need', (p, u) => ok({ cardList: cardsOf(u).map(cardView) })],
  /* request: {"token": a Stripe test token tok_visa | tok_mastercard | tok_amex} or {"cardNumber","expMonth","expYear","cvc"} */
  addCard: ['need', (p, u) => {
    const brands = { tok_visa: ['Visa', '4242'], tok_mastercard: ['MasterCard', '4444'], tok_amex: ['American Express', '8431'] };
    let brand, last4, month = 12, year = new Date().getUTCFullYear() + 3;
    if (p.token) [brand, last4] = brands[p.token] || fail('Invalid card token');
    else {
      const n = String(p.cardNumber || '').replace(/\D/g, '');
      month = parseInt(p.expMonth, 10); year = parseInt(p.expYear, 10); if (year < 100) year += 2000;
      if (!luhn(n)) fail('Invalid card number');
      if (!(month >= 1 && month <= 12) || year * 12 + month < new Date().getUTCFullYear() * 12 + new Date().getUTCMonth() + 1) fail('Invalid expiry date');
      if (!/^\d{3,4}$/.test(String(p.cvc || ''))) fail('Invalid CVC');
      brand = n[0] === '4' ? 'Visa' : n[0] === '5' ? 'MasterCard' : n[0] === '3' ? 'American Express' : 'Card'; last4 = n.slice(-4);
    }
    S.cards.push({ id: 'card_' + crypto.randomBytes(6).toString('hex'), userId: u.id, brand, last4, exp_month: month, exp_year: year, funding: 'credit', country: 'US' });
    return ok({ errorMessage: 'Card added successfully', serviceDetails: cardsOf(u).map(cardView), cardList: cardsOf(u).map(cardView) });
  }],
  deleteCard: ['need', (p, u) => {
    const c = cardsOf(u).find((x) => x.id === String(p.cardId || p.token || '')) || fail('Card not found');
    S.cards.splice(S.cards.indexOf(c), 1);
    return ok({ errorMessage: 'Card deleted successfully' });
  }],
  mywallet: ['need', (p, u) => ok({ balance: { balance: money(u.wallet), userType: 'user', updateAt: stamp(new Date()) },
    transaction: S.transactions.filter((t) => t.userId === u.id).reverse().map((t) => ({ amount: money(t.amount), createdAt: t.createdAt,
      date: t.createdAt.slice(0, 10), description: t.description, status: t.status, type: t.type })) })],
  addmoney: ['need', (p, u) => {
    const amount = parseFloat(p.amount);
    if (!(amount > 0 && amount <= 10000)) fail('Enter an amount between 1 and 10000');
    charge(u, p.token);
    addTxn(u, r2(amount), 'credit', 'Added to wallet');
    return ok({ error_message: cur(amount) + ' added to your wallet', wallet: money(u.wallet), balance: money(u.wallet) });
  }],
};
const cardView = (c) => ({ id: c.id, object: 'card', brand: c.brand, last4: c.last4, exp_month: c.exp_month, exp_year: c.exp_year, funding: c.funding, country: c.country, customer: 'cus_' + c.userId });
function luhn(n) {
  if (!/^\d{12,19}$/.test(n)) return false;
  let s = 0;
  for (let i = 0; i < n.length; i++) { let d = +n[n.length - 1 - i]; if (i % 2) { d *= 2; if (d > 9) d -= 9; } s += d; }
  return s % 10 === 0;
}
function saveAddress(p, u, a) {
  const pos = posOf(p) || fail('Choose the location on the map');
  if (!String(p.location || '').trim()) fail('Address is missing');
  const isNew = !S.addresses.includes(a);
  Object.assign(a, { type: String(p.type || 'Other'), location: String(p.location).trim(), latitude: pos.lat, longitude: pos.lng,
    houseFlatNo: String(p.houseFlatNo || ''), landMark: String(p.landMark || ''), city: p.city || a.city || '' });
  if (isNew) { S.addresses.push(a); userAddresses(u).forEach((x) => (x.currentAddress = x === a ? 1 : 0)); }
  return ok({ errorMessage: isNew ? 'Address added successfully' : 'Address updated successfully', addressId: String(a.id), address: addrSummary(a) });
}

/* ---------- Google ---------- */
const formatted = (pl) => [pl.name, pl.area, pl.city + ' ' + pl.postalCode, pl.state, pl.country].join(', ');
function nearestPlace(pos, maxKm = 5) {
  let best = null, bd = Infinity;
  S.places.forEach((pl) => { const d = km(pos.lat, pos.lng, pl.lat, pl.lng); if (d < bd) { bd = d; best = pl; } });
  return bd <= maxKm ? best : null;
}
function components(pl) {
  const c = (v, types) => ({ long_name: v, short_name: v, types });
  return [c(pl.number, ['street_number']), c(pl.route, ['route']), c(pl.area, ['sublocality_level_2', 'sublocality', 'political']),
    c(pl.city, ['locality', 'political']), c(pl.state, ['administrative_area_level_1', 'political']), c(pl.country, ['country', 'political']),
    c(pl.postalCode, ['postal_code'])].filter((x) => x.long_name);
}
const placeResult = (pl) => ({ place_id: pl.placeId, name: pl.name, formatted_address: formatted(pl), address_components: components(pl),
  geometry: { location: { lat: pl.lat, lng: pl.lng } }, types: ['establishment'] });
function google(kind, q) {
  if (q.key !== S.settings.apiMapKey) return { status: 'REQUEST_DENIED', error_message: 'The provided API key is invalid.', results: [], predictions: [] };
  if (kind === 'geocode/json') {
    const [lat, lng] = String(q.latlng || '').split(',').map(parseFloat);
    if (isNaN(lat) || isNaN(lng)) return { status: 'INVALID_REQUEST', results: [] };
    const pl = nearestPlace({ lat, lng });
    return pl ? { status: 'OK', results: [placeResult(pl)] } : { status: 'ZERO_RESULTS', results: [] };
  }
  if (kind === 'place/autocomplete/json') {
    const words = String(q.input || '').toLowerCase().split(/\s+/).filter(Boolean);
    if (!words.length) return { status: 'INVALID_REQUEST', predictions: [] };
    if (q.location !== undefined && String(q.location).split(',').map(parseFloat).some(isNaN)) return { status: 'INVALID_REQUEST', predictions: [] };
    const hits = S.places.filter((pl) => words.every((w) => formatted(pl).toLowerCase().includes(w)));
    return { status: hits.length ? 'OK' : 'ZERO_RESULTS', predictions: hits.map((pl) => {
      const terms = [pl.name, pl.area, pl.city, pl.state, pl.country];
      let off = 0;
      return { description: terms.join(', '), place_id: pl.placeId, reference: pl.placeId, types: ['establishment'],
        terms: terms.map((v) => { const t = { offset: off, value: v }; off += v.length + 2; return t; }),
        structured_formatting: { main_text: pl.name, secondary_text: terms.slice(1).join(', ') } };
    }) };
  }
  if (kind === 'place/details/json') {
    const pl = S.places.find((x) => x.placeId === (q.placeid || q.place_id));
    return pl ? { status: 'OK', result: placeResult(pl) } : { status: 'NOT_FOUND' };
  }
  return { status: 'INVALID_REQUEST' };
}

/* ---------- HTTP ---------- */
function multipartFile(buf, type) {
  const m = /boundary=(?:"([^"]+)"|([^;\s]+))/.exec(type || '');
  if (!m) return null;
  const b = Buffer.from('--' + (m[1] || m[2]));
  for (let i = buf.indexOf(b); i >= 0;) {
    const next = buf.indexOf(b, i + b.length);
    if (next < 0) break;
    const part = buf.slice(i + b.length + 2, next - 2), h = part.indexOf('\r\n\r\n'), head = part.slice(0, h).toString();
    if (/name="file"/.test(head)) return { name: (/filename="([^"]*)"/.exec(head) || [])[1], type: (/content-type:\s*(\S+)/i.exec(head) || [])[1] || 'application/octet-stream', data: part.slice(h + 4) };
    i = next;
  }
  return null;
}
function send(res, status, obj, type) {
  const body = Buffer.isBuffer(obj) ? obj : Buffer.from(typeof obj === 'string' ? obj : JSON.stringify(obj));
  res.writeHead(status, { 'Content-Type': type || 'application/json; charset=utf-8', 'Content-Length': body.length });
  res.end(body);
}
function handle(req, res, buf) {
  const url = new URL(req.url, 'http://localhost'), q = Object.fromEntries(url.searchParams), p0 = url.pathname;
  const ctx = { req, base: 'http://' + (req.headers.host || HOST + ':' + PORT) };
  let m;
  if (p0 === '/stub/reset') { reset(); return send(res, 200, ok({ errorMessage: 'reset' })); }
  if (p0.startsWith('/stub/') || p0.startsWith(API)) {
    const type = String(req.headers['content-type'] || '');
    let p = Object.assign({}, q);
    if (type.startsWith('multipart/')) ctx.file = multipartFile(buf, type);
    else if (buf.length) { try { Object.assign(p, JSON.parse(buf.toString('utf8'))); } catch (e) { return send(res, 400, { error: true, errorMessage: 'Invalid JSON body' }); } }
    try {
      if (p0 === '/stub/settings') { Object.assign(S.settings, p); return send(res, 200, ok(S.settings)); }
      if (p0 === '/stub/billing') { S.billingPaid = p.paid === true || p.paid === 'true'; return send(res, 200, ok({ paid: S.billingPaid })); }
      if ((m = /^\/stub\/orders\/(\d+)\/(advance|location)$/.exec(p0))) {
        const o = S.orders.find((x) => same(x.orderId, m[1])) || fail('Order not found');
        if (m[2] === 'advance') {
          if (o.status === 4 || o.status === -1) fail('Order is already ' + (o.status === 4 ? 'delivered' : 'rejected'));
          if (p.reject === true || p.reject === 'true') { if (o.status >= 3) fail('Order is already picked up'); setStatus(o, -1); }
          else setStatus(o, o.status + 1);
        } else {
          if (o.status !== 3) fail('Order is not on its way');
          const pos = posOf(p) || { lat: (o.driverPos.lat + o.address.lat) / 2, lng: (o.driverPos.lng + o.address.lng) / 2 };
          o.driverPos = pos;
          emitLocation(o);
        }
        return send(res, 200, ok(tracking(o)));
      }
      const route = R[p0.slice(API.length)];
      if (!route) return send(res, 404, { error: true, errorMessage: 'Unknown endpoint' });
      const u = route[0] === 'none' ? null : auth(ctx, route[0] === 'need');
      return send(res, 200, route[1](p, u, ctx));
    } catch (e) {
      if (e instanceof AppError) return send(res, 200, { error: true, errorMessage: e.message, error_message: e.message });
      if (e.status === 401) return send(res, 401, { error: true, errorMessage: 'Unauthorized' });
      console.error(e);
      return send(res, 500, { error: true, errorMessage: 'Server error: ' + e.message });
    }
  }
  if ((m = /^\/maps\/api\/(.+)$/.exec(p0))) return send(res, 200, google(m[1], q));
  if (p0 === CONTACT) return send(res, 200, { error: false, message: 'success', contactNumber: S.contactNumber });
  if ((m = /^\/uploads\/(.+)$/.exec(p0)) && S.uploads[m[1]]) return send(res, 200, S.uploads[m[1]].data, S.uploads[m[1]].type);
  if (p0.startsWith('/images/')) return send(res, 200, PNG, 'image/png');
  if ((m = /^\/pages\/(\w+)$/.exec(p0)) && S.pages[m[1]]) return send(res, 200, '<html><body>' + S.pages[m[1]] + '</body></html>', 'text/html; charset=utf-8');
  return send(res, 404, { error: true, errorMessage: 'Not found' });
}

reset();
const server = http.createServer((req, res) => {
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => handle(req, res, Buffer.concat(chunks)));
});
io = new Server(server, { allowEIO3: true, cors: { origin: '*' } });
io.on('connection', (socket) => {
  const ack = (fn, o) => typeof fn === 'function' && fn(o);
  // userOnline {id}: this socket receives the user's receiveTracking / providerLocation events
  socket.on('userOnline', (data, fn) => {
    const id = String((data && data.id) || '');
    if (!S.users.some((u) => same(u.id, id))) return ack(fn, { status: 'error', message: 'Unknown user' });
    socket.join('user:' + id);
    ack(fn, { status: 'ok', id });
  });
  socket.on('sendMessage', (data, fn) => ack(fn, { status: 'ok' }));
  socket.on('updateUnreadCount', (data, fn) => ack(fn, { status: 'ok', id: data && data.id, chatroomId: data && data.chatroomId, unreadCount: 0 }));
});
server.listen(PORT, HOST, () => console.log('stub server listening on http://' + HOST + ':' + PORT));

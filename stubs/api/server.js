// Stand-in for the app's REST API server, which can't be had here: a small Node.js server on this
// machine that answers every endpoint the app calls from its own data file (data.json), keeping
// users, tokens, shelves, collects and orders in memory. Covers and audio are generated plain
// placeholders: a solid-colour BMP and a two-second tone.
// Run: node stubs/api/server.js [port]   (default 8370, the app's base_url setting)
const http = require('http');
const crypto = require('crypto');
const data = require('./data.json');

const port = Number(process.argv[2] || 8370);
const users = [];
const tokens = {};
const orders = [];

const ok = (extra) => Object.assign({code: 200, message: 'success'}, extra);
const fail = (code, message) => ({code, message});
const seed = (id) => [...id].reduce((sum, c) => sum + c.charCodeAt(0), 0);

function bmp(id) {
    const palette = [[198, 40, 40], [46, 125, 50], [21, 101, 192], [239, 108, 0], [106, 27, 154], [0, 131, 143]];
    const [r, g, b] = palette[seed(id) % palette.length];
    const w = 90, h = 120, row = w * 3 + 2, buf = Buffer.alloc(54 + row * h);
    buf.write('BM');
    buf.writeUInt32LE(buf.length, 2);
    buf.writeUInt32LE(54, 10);
    buf.writeUInt32LE(40, 14);
    buf.writeInt32LE(w, 18);
    buf.writeInt32LE(h, 22);
    buf.writeUInt16LE(1, 26);
    buf.writeUInt16LE(24, 28);
    for (let y = 0; y < h; y++) {
        for (let x = 0; x < w; x++) buf.set([b, g, r], 54 + y * row + x * 3);
    }
    return buf;
}

function wav(id) {
    const rate = 8000, n = rate * 2, buf = Buffer.alloc(44 + n), freq = 220 + (seed(id) % 8) * 55;
    buf.write('RIFF', 0);
    buf.writeUInt32LE(36 + n, 4);
    buf.write('WAVEfmt ', 8);
    buf.writeUInt32LE(16, 16);
    buf.writeUInt16LE(1, 20);
    buf.writeUInt16LE(1, 22);
    buf.writeUInt32LE(rate, 24);
    buf.writeUInt32LE(rate, 28);
    buf.writeUInt16LE(1, 32);
    buf.writeUInt16LE(8, 34);
    buf.write('data', 36);
    buf.writeUInt32LE(n, 40);
    for (let i = 0; i < n; i++) buf[44 + i] = 128 + Math.round(60 * Math.sin(2 * Math.PI * freq * i / rate));
    return buf;
}

function route(method, path, param, user, base) {
    const book = (b, extra) => Object.assign({coverImgUrl: `${base}/img/${b.id}.bmp`}, b, extra);
    const res = (r, extra) => Object.assign({coverImgUrl: `${base}/img/${r.id}.bmp`, content: `${base}/audio/${r.id}.wav`}, r, extra);
    const limit = (list) => ok({list: param.size ? list.slice(0, param.size) : list});
    let m;
    if (method === 'POST' && path === '/user/login') {
        if (![2, 3, 4].includes(param.type) || !param.unionInfo) return fail(400, '登录参数错误');
        let found = users.find((u) => u.type === param.type && u.unionInfo === param.unionInfo);
        if (!found) {
            found = {id: `u${users.length + 1}`, type: param.type, unionInfo: param.unionInfo, level: 0, dueTime: '', shelf: [], collects: []};
            users.push(found);
        }
        const token = crypto.randomBytes(16).toString('hex');
        tokens[token] = found;
        return ok({result: token});
    }
    if (method === 'GET' && path === '/motto/daily') {
        return ok({result: data.mottos[Math.floor(Date.now() / 86400000) % data.mottos.length]});
    }
    if (method === 'POST' && path === '/app-ad/list') {
        return ok({list: data.banners.map((b) => ({imgUrl: `${base}/img/${b.id}.bmp`}))});
    }
    if (method === 'POST' && path === '/app-v/check') {
        return ok({message: (param.versionCode || 0) < data.version.code ? `发现新版本 ${data.version.name}` : '已是最新版本'});
    }
    if (method === 'GET' && path === '/member-level/list') return ok({list: data.levels});
    if (method === 'POST' && path === '/book-ext/top-list') {
        const list = data.books.filter((b) => !param.rClassId || b.rClassId === param.rClassId);
        return limit(list.sort((a, b) => b.lookCount - a.lookCount).map((b) => book(b)));
    }
    if (method === 'POST' && path === '/book-ext/list' && (param.name || param.orderBy)) {
        const list = param.name ? data.books.filter((b) => b.name.includes(param.name))
            : [...data.books].sort((a, b) => String(b[param.orderBy]).localeCompare(String(a[param.orderBy])));
        return limit(list.map((b) => book(b)));
    }
    if (method === 'POST' && path === '/res-ext/list') {
        return ok({list: data.resExt.filter((r) => param.parentId ? r.parentId === param.parentId
            : r.level === param.level && r.type === param.type).map((r) => res(r))});
    }
    if (method === 'GET' && (m = path.match(/^\/book-ext\/(\w+)$/))) {
        const found = data.books.find((b) => b.id === m[1]);
        return found ? ok({result: book(found, {star: user && user.shelf.includes(found.id) ? 1 : 0})}) : fail(404, '书籍不存在');
    }
    if (method === 'GET' && (m = path.match(/^\/res-ext\/(\w+)$/))) {
        const found = data.resExt.find((r) => r.id === m[1]);
        return found ? ok({result: res(found, {star: user && user.collects.includes(found.id) ? 1 : 0})}) : fail(404, '内容不存在');
    }
    // Everything below belongs to the signed-in user behind the token.
    if (!user) return fail(401, '请先登录');
    if (method === 'GET' && path === '/user/me/') return ok({result: {id: user.id, level: user.level, dueTime: user.dueTime}});
    if (method === 'GET' && path === '/user/logout') {
        Object.keys(tokens).filter((t) => tokens[t] === user).forEach((t) => delete tokens[t]);
        return ok();
    }
    if (method === 'POST' && path === '/book-ext/list') {
        if (!user.shelf.length) return fail(404, '书架还没有书');
        return limit(user.shelf.map((id) => book(data.books.find((b) => b.id === id), {star: 1})));
    }
    if (method === 'POST' && path === '/book/star/') {
        if (!data.books.some((b) => b.id === param.bookId) || ![1, 2].includes(param.star)) return fail(400, '参数错误');
        user.shelf = user.shelf.filter((id) => id !== param.bookId).concat(param.star === 1 ? [param.bookId] : []);
        return ok();
    }
    if (method === 'POST' && (m = path.match(/^\/res\/(\w+)\/([12])\/$/))) {
        if (!data.resExt.some((r) => r.id === m[1])) return fail(404, '内容不存在');
        user.collects = user.collects.filter((id) => id !== m[1]).concat(m[2] === '1' ? [m[1]] : []);
        return ok();
    }
    if (method === 'POST' && path === '/order/') {
        const level = data.levels.find((l) => l.id === param.levelId);
        if (!level) return fail(400, '会员类型不存在');
        // Orders are created unpaid; no payment provider exists here to pay them.
        const order = {id: `o${orders.length + 1}`, userId: user.id, levelId: level.id, price: level.price, status: 0};
        orders.push(order);
        return ok({result: order});
    }
    if (method === 'GET' && (m = path.match(/^\/order\/(\w+)$/))) {
        const order = orders.find((o) => o.id === m[1] && o.userId === user.id);
        return order ? ok({result: order}) : fail(404, '订单不存在');
    }
    return null;
}

http.createServer((req, res) => {
    let body = '';
    req.on('data', (chunk) => (body += chunk));
    req.on('end', () => {
        console.log(`${req.method} ${req.url} ${body}`);
        const path = req.url.split('?')[0];
        let m;
        if ((m = path.match(/^\/(img|audio)\/(\w+)\.(bmp|wav)$/))) {
            res.writeHead(200, {'Content-Type': m[1] === 'img' ? 'image/bmp' : 'audio/wav'});
            return res.end(m[1] === 'img' ? bmp(m[2]) : wav(m[2]));
        }
        let param = {};
        try {
            param = (body && JSON.parse(body).param) || {};
        } catch (e) {
            // A body that is not JSON carries no parameters.
        }
        const reply = route(req.method, path, param, tokens[req.headers.token], `http://${req.headers.host}`);
        res.writeHead(reply ? 200 : 404, {'Content-Type': 'application/json; charset=utf-8'});
        res.end(JSON.stringify(reply || fail(404, 'not found')));
    });
}).listen(port, '127.0.0.1', () => console.log(`API stand-in listening on ${port}`));

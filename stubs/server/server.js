// Stand-in for the application's REST backend (not the real backend): a dependency-free Node.js
// HTTP server with in-memory data. It answers the REST API under /backend and serves the page:
// web/ at the site root, target/js/ under /js/, node_modules/ under /lib/.
// Run: node stubs/server/server.js   (port from env PORT, default 8080, bound to 127.0.0.1)
'use strict';
const http = require('node:http');
const fs = require('node:fs');
const path = require('node:path');
const crypto = require('node:crypto');
const { Store, HttpError, fail } = require('./store');
const seed = require('./seed');

const ROOT = path.resolve(__dirname, '..', '..');
const TYPES = {
  '.html': 'text/html; charset=utf-8', '.js': 'text/javascript; charset=utf-8', '.mjs': 'text/javascript; charset=utf-8',
  '.json': 'application/json; charset=utf-8', '.map': 'application/json; charset=utf-8', '.css': 'text/css; charset=utf-8',
  '.txt': 'text/plain; charset=utf-8', '.png': 'image/png', '.svg': 'image/svg+xml', '.ico': 'image/x-icon',
  '.jpg': 'image/jpeg', '.jpeg': 'image/jpeg', '.gif': 'image/gif'
};
const TEXT = 'text/plain; charset=utf-8';
const BODY_LIMIT = 20 * 1024 * 1024;
// User fields that update-user (called without a token) may not change.
const PROTECTED = ['id', 'userstatus', 'passwordstatus', 'owner', 'roles', 'creationdate', 'modificationdate'];

// A response that is not JSON, or that carries extra headers.
class Raw {
  constructor(body, type = TEXT, headers = {}) { Object.assign(this, { body, type, headers }); }
}

const decode = (s) => {
  try { return decodeURIComponent(s); } catch { return fail(400, 'Malformed path'); }
};

const readBody = (req) => new Promise((resolve, reject) => {
  const chunks = [];
  let size = 0;
  req.on('data', (c) => {
    size += c.length;
    if (size > BODY_LIMIT) { reject(new HttpError(413, 'Body too large')); req.destroy(); } else chunks.push(c);
  });
  req.on('end', () => {
    try { resolve(JSON.parse(Buffer.concat(chunks).toString('utf8') || 'null')); } catch { reject(new HttpError(400, 'Invalid JSON body')); }
  });
  req.on('error', reject);
});

// Route table of the REST API: [method, path under /backend, handler(ctx, ...decoded captures)].
function routes(store, docs, reload) {
  const S = '([^/]+)', N = '(\\d+)';
  const users = () => store.rows(store.entity('user'));
  const findLogin = (login) => users().find((u) => String(u.login).toLowerCase() === String(login).toLowerCase());
  const byLogin = (login) => findLogin(login) || fail(404, `Unknown login(${login})`);
  // Valid token = a userConnection row created by login whose user still exists.
  const session = (req) => {
    const m = /^Bearer\s+(\S+)$/i.exec(req.headers.authorization || '');
    const conn = m && store.rows(store.entity('userConnection')).find((c) => c.token === m[1]);
    const user = conn && conn.user != null && store.find(store.entity('user'), conn.user);
    return user ? { conn, user } : fail(401, 'Missing or invalid token');
  };
  const userData = async (c) => ((await c.body()) || {}).data || fail(400, 'Missing user data');
  const setUser = (u, changes, by) => store.save('user', { ...u, ...changes }, by);
  const file = (c, e, id, field) => {
    const f = store.file(e, id, field);
    return new Raw(f.bytes, TYPES[`.${f.extension}`] || 'application/octet-stream');
  };

  return [
    ['GET', '/model/(model|workflow)/get', (c, doc) => docs[doc]],
    ['GET', '/model/(model|workflow)/reload', (c, doc) => reload(doc)],

    ['POST', '/login/login', async (c) => {
      const q = (await c.body()) || {};
      const user = findLogin(q.username);
      if (!user || user.password !== q.password) fail(401, 'Wrong login or password');
      const token = `tk${crypto.randomBytes(24).toString('hex')}`;
      store.save('userConnection', { user: user.id, token }, user.id);
      return new Raw(token);
    }],
    ['GET', '/login/logout', (c) => {
      const s = session(c.req);
      store.remove('userConnection', s.conn.id, s.user.id);
      return new Raw('');
    }],

    ['GET', '/user-management/retrieve-user', (c) => store.get('user', session(c.req).user.id)],
    ['GET', '/user-management/retrieve-user-roles', (c) => store.children('UserRole', 'user', session(c.req).user.id)],
    ['GET', '/user-management/create', () => store.blank('user')],
    ['POST', '/user-management/register', async (c) => {
      const d = await userData(c);
      if (findLogin(d.login)) fail(409, `Login(${d.login}) already exists`);
      const id = store.save('user', { firstname: d.firstname, lastname: d.lastname, login: d.login, password: d.password,
        language: d.language, userstatus: 'NEW', passwordstatus: 'NEW' }, null);
      store.find(store.entity('user'), id).owner = id;
      store.save('UserRole', { role: 'USER', user: id }, id);
      return store.get('user', id);
    }],
    ['POST', '/user-management/update-user', async (c) => {
      const d = await userData(c);
      const old = store.find(store.entity('user'), d.id) || fail(404, `Unknown user(${d.id})`);
      const changes = Object.fromEntries(Object.entries(d).filter(([k]) => !PROTECTED.includes(k)));
      setUser(old, changes, old.id);
      return new Raw('');
    }],
    ['GET', `/user-management/reset-password/${S}`, (c, login) => {
      setUser(byLogin(login), { passwordstatus: 'RESET' }, null);
      return new Raw('');
    }],
    ['GET', `/user-management/activate-user/${S}`, (c, login) => {
      const by = session(c.req).user.id;
      setUser(byLogin(login), { userstatus: 'ACTIVATED' }, by);
      return new Raw('');
    }],
    ['GET', `/user-management/unregister/${S}`, (c, login) => {
      const u = byLogin(login);
      store.remove('user', u.id, u.id);
      return new Raw('');
    }],

    // Facade reads and file data carry no token.
    ['GET', `/api/${S}-facade/all`, (c, e) => store.all(e)],
    ['GET', `/api/${S}-facade/${N}`, (c, e, id) => store.get(e, id)],
    ['GET', `/api/${S}/${N}/${S}/get`, file],
    ['GET', `/api/${S}/new`, (c, e) => (session(c.req), store.blank(e))],
    ['GET', `/api/${S}/all`, (c, e) => (session(c.req), store.all(e))],
    ['GET', `/api/${S}/all/${S}/${N}`, (c, e, field, id) => (session(c.req), store.children(e, field, id))],
    ['GET', `/api/${S}/remove/${N}`, (c, e, id) => {
      store.remove(e, id, session(c.req).user.id);
      return new Raw('');
    }],
    ['POST', `/api/${S}/add`, async (c, e) => {
      const by = session(c.req).user.id, body = await c.body();
      if (!body || typeof body !== 'object') fail(400, 'Missing entity');
      if (body.entity && String(body.entity).toLowerCase() !== e.toLowerCase()) fail(400, `Entity(${body.entity}) sent to ${e}`);
      const id = store.save(e, body.data, by);
      return new Raw(JSON.stringify(store.get(e, id)), TYPES['.json'], { id: String(id) });
    }],
    ['GET', `/api/${S}/${N}`, (c, e, id) => (session(c.req), store.get(e, id))],
    // Unique lookup: /api/{e}/{f1}/{f2}../{v1}/{v2}..
    ['GET', `/api/${S}/(.+)`, (c, e) => {
      session(c.req);
      // Split before decoding, so that an encoded '/' stays inside its value.
      const parts = c.url.pathname.split('/').slice(4).map(decode);
      if (parts.length % 2) fail(404, 'Unknown path');
      return store.unique(e, parts.slice(0, parts.length / 2), parts.slice(parts.length / 2));
    }],

    ['GET', `/event/getlast/${S}`, (c, time) => store.eventsSince(time)]
  ].map(([method, pattern, fn]) => ({ method, re: new RegExp(`^${pattern}$`), fn }));
}

async function backend(req, res, url, api) {
  const origin = req.headers.origin;
  res.setHeader('Access-Control-Allow-Origin', origin || '*');
  res.setHeader('Vary', 'Origin');
  res.setHeader('Access-Control-Allow-Methods', 'GET, POST, OPTIONS');
  res.setHeader('Access-Control-Allow-Headers', 'Authorization, Content-Type');
  res.setHeader('Access-Control-Expose-Headers', 'id, message');
  if (url.pathname.startsWith('/backend/event/')) res.setHeader('Access-Control-Allow-Credentials', 'true');
  if (req.method === 'OPTIONS') return send(res, 200, '', TEXT);
  try {
    const sub = url.pathname.slice('/backend'.length);
    const matches = api.filter((r) => r.re.test(sub));
    const route = matches.find((r) => r.method === req.method)
      || fail(matches.length ? 405 : 404, `${matches.length ? 'Method not allowed' : 'Unknown path'}: ${req.method} ${url.pathname}`);
    const args = route.re.exec(sub).slice(1).map(decode);
    const result = await route.fn({ req, url, body: () => readBody(req) }, ...args);
    if (result instanceof Raw) send(res, 200, result.body, result.type, result.headers);
    else send(res, 200, JSON.stringify(result), TYPES['.json']);
  } catch (e) {
    const status = e instanceof HttpError ? e.status : 500;
    if (status === 500) console.error(e);
    const message = String(e.message).replace(/[^\x20-\x7e]/g, '?').slice(0, 500);
    send(res, status, message, TEXT, { message });
  }
}

async function serveStatic(req, res, pathname, root) {
  if (req.method !== 'GET') return send(res, 405, 'Method not allowed', TEXT);
  let base = path.join(root, 'web'), rel = pathname === '/' ? '/index.html' : pathname;
  if (pathname.startsWith('/js/')) [base, rel] = [path.join(root, 'target', 'js'), pathname.slice(3)];
  else if (pathname.startsWith('/lib/')) [base, rel] = [path.join(root, 'node_modules'), pathname.slice(4)];
  let name;
  try { name = decodeURIComponent(rel); } catch { return send(res, 400, 'Malformed path', TEXT); }
  // normalize() drops any "..", and the prefix check refuses whatever would still leave base.
  const file = path.join(base, path.posix.normalize(`/${name}`));
  if (name.includes('\0') || !file.startsWith(base + path.sep)) return send(res, 404, 'Not found', TEXT);
  try {
    if (!(await fs.promises.stat(file)).isFile()) return send(res, 404, 'Not found', TEXT);
    send(res, 200, await fs.promises.readFile(file), TYPES[path.extname(file).toLowerCase()] || 'application/octet-stream');
  } catch {
    send(res, 404, 'Not found', TEXT);
  }
}

function send(res, status, body, type, headers = {}) {
  res.writeHead(status, { 'Content-Type': type, 'Cache-Control': 'no-store', ...headers });
  res.end(body);
}

// Starts a server; resolves to the listening http.Server (its store is at server.store).
// Options: port (0 = any free port), host, modelFile, workflowFile, root (folder holding web/,
// target/js/ and node_modules/).
function start({ port = 0, host = '127.0.0.1', modelFile = path.join(__dirname, 'model.json'),
  workflowFile = path.join(__dirname, 'workflow.json'), root = ROOT } = {}) {
  const files = { model: modelFile, workflow: workflowFile };
  const read = (doc) => JSON.parse(fs.readFileSync(files[doc], 'utf8'));
  const docs = { model: read('model'), workflow: read('workflow') };
  const store = new Store(docs.model, seed());
  const reload = (doc) => {
    try { docs[doc] = read(doc); } catch (e) { fail(500, `Cannot reload ${doc}: ${e.message}`); }
    if (doc === 'model') store.setModel(docs.model);
    return docs[doc];
  };
  const api = routes(store, docs, reload);
  const handle = async (req, res) => {
    const url = new URL(`http://localhost${req.url.startsWith('/') ? '' : '/'}${req.url}`);
    if (url.pathname === '/backend' || url.pathname.startsWith('/backend/')) await backend(req, res, url, api);
    else await serveStatic(req, res, url.pathname, root);
  };
  const server = http.createServer((req, res) => handle(req, res).catch((e) => {
    console.error(e);
    if (!res.headersSent) send(res, 500, 'Internal error', TEXT);
  }));
  server.store = store;
  return new Promise((resolve, reject) => {
    server.once('error', reject);
    server.listen(port, host, () => { server.off('error', reject); resolve(server); });
  });
}

module.exports = { start };

if (require.main === module) {
  start({ port: Number(process.env.PORT || 8080) })
    .then((server) => console.log(`Open http://localhost:${server.address().port}/`))
    .catch((e) => { console.error(e.message); process.exit(1); });
}

// Tests of the stand-in for the application's REST backend (stubs/server, not the real backend).
'use strict';
const { test, before, after } = require('node:test');
const assert = require('node:assert');
const fs = require('node:fs');
const os = require('node:os');
const path = require('node:path');
const { start } = require('../stubs/server/server.js');

const servers = [];
const open = async (options) => {
  const server = await start({ port: 0, ...options });
  servers.push(server);
  // Calls /backend + path; a body makes it a JSON POST.
  return async (p, { token, body } = {}) => {
    const headers = { ...(token && { Authorization: `Bearer ${token}` }), ...(body && { 'Content-Type': 'application/json' }) };
    const r = await fetch(`http://127.0.0.1:${server.address().port}/backend${p}`,
      { method: body ? 'POST' : 'GET', headers, body: body && JSON.stringify(body) });
    const text = await r.text();
    return { status: r.status, id: r.headers.get('id'), message: r.headers.get('message'), text, json: () => JSON.parse(text) };
  };
};
let call, demo;

before(async () => {
  call = await open();
  demo = (await call('/login/login', { body: { username: 'demo@mail.example', password: 'demo@mail.example' } })).text;
});
after(() => servers.forEach((s) => { s.closeAllConnections(); s.close(); }));

test('a token is required, a wrong password is refused and logout ends the token', async () => {
  const refused = await call('/api/product/all', { token: 'forged' });
  assert.strictEqual(refused.status, 401);
  assert.ok(refused.message);
  assert.strictEqual((await call('/login/login', { body: { username: 'admin@mail.example', password: 'wrong' } })).status, 401);

  const token = (await call('/login/login', { body: { username: 'admin@mail.example', password: 'admin' } })).text;
  assert.strictEqual((await call('/user-management/retrieve-user', { token })).json().data.login, 'admin@mail.example');
  assert.deepStrictEqual((await call('/user-management/retrieve-user-roles', { token })).json().map((r) => r.data.role), ['ADMIN']);
  assert.strictEqual((await call('/login/logout', { token })).status, 200);
  assert.strictEqual((await call('/user-management/retrieve-user', { token })).status, 401);
});

test('add inserts then updates, children are filtered by parent, remove deletes', async () => {
  const added = await call('/api/product/add', { token: demo, body: { entity: 'product', data: { name: 'Desk', category: 1 } } });
  assert.strictEqual(added.status, 200);
  const id = Number(added.id);
  const saved = (await call(`/api/product/${id}`, { token: demo })).json().data;
  assert.match(saved.creationdate, /^\d{4}-\d\d-\d\d \d\d:\d\d$/);
  assert.strictEqual(saved.owner, 2);

  const updated = await call('/api/product/add', { token: demo, body: { entity: 'product', data: { ...saved, name: 'Big desk' } } });
  assert.strictEqual(Number(updated.id), id);
  assert.strictEqual((await call(`/api/product/${id}`, { token: demo })).json().data.name, 'Big desk');

  await call('/api/productline/add', { token: demo, body: { entity: 'productLine', data: { label: 'Top', product: id } } });
  const labels = async (parent) => (await call(`/api/productline/all/product/${parent}`, { token: demo })).json().map((e) => e.data.label);
  assert.deepStrictEqual(await labels(id), ['Top']);
  assert.deepStrictEqual(await labels(1), ['Legs', 'Seat']);

  assert.strictEqual((await call(`/api/product/remove/${id}`, { token: demo })).status, 200);
  assert.strictEqual((await call(`/api/product/${id}`, { token: demo })).status, 404);
  assert.deepStrictEqual(await labels(id), []);
});

test('model reload re-reads the document from disk', async () => {
  const dir = fs.mkdtempSync(path.join(os.tmpdir(), 'stub-model-')), file = path.join(dir, 'model.json');
  const model = JSON.parse(fs.readFileSync(path.join(__dirname, '..', 'stubs', 'server', 'model.json'), 'utf8'));
  fs.writeFileSync(file, JSON.stringify(model));
  const own = await open({ modelFile: file });
  fs.writeFileSync(file, JSON.stringify({ ...model, name: 'changed' }));
  assert.strictEqual((await own('/model/model/get')).json().name, 'sample');
  assert.strictEqual((await own('/model/model/reload')).json().name, 'changed');
  assert.strictEqual((await own('/model/model/get')).json().name, 'changed');
  fs.rmSync(dir, { recursive: true });
});

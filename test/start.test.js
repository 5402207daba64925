// The program starts from its page and shows the unlogged home page.
'use strict';
const { test } = require('node:test');
const assert = require('node:assert');
const { openPage, startThrough } = require('./page.js');

test('the page starts the program and shows the unlogged home with header, menu and footer', async () => {
  const page = await openPage();
  try {
    await page.untilText('Catalogue');
    await page.untilText('Accueil');
    const text = page.text();
    assert.match(text, /Products, categories and their lines/);
    assert.match(text, /Se connecter/);
  } finally { page.close(); }
});

test('with the backend stopped, the model request fails and the page stays empty', async () => {
  // The page is served, but every call to the backend finds the connection closed.
  const server = await startThrough((req, res, serve) => (req.url.startsWith('/backend/') ? req.socket.destroy() : serve(req, res)));
  const consoleErrors = [];
  const page = await openPage('', { server, consoleErrors });
  try {
    await page.until(() => consoleErrors.some((e) => /Null response received from url\(\/backend\/...\/model\/get\)/.test(e)), 'the failed start');
    assert.strictEqual(page.text(), '');
  } finally { page.close(); }
});

test('a language whose label resource holds no labels does not stop the start', async () => {
  const resources = require('node:fs').readFileSync(`${__dirname}/../web/resources.js`, 'utf8');
  const server = await startThrough((req, res, serve) => (req.url === '/resources.js'
    ? res.end(`${resources}\nresources.label_en = {};\n`) : serve(req, res)));
  const page = await openPage('', { server });
  try {
    await page.untilText('Se connecter');
    assert.match(page.text(), /Accueil/);
  } finally { page.close(); }
});

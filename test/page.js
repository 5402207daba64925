// Test helper: starts the backend stand-in on a free loopback port, opens the page in jsdom as a browser
// would, and lets a test wait for text, click and type.
'use strict';
const { JSDOM, VirtualConsole } = require('jsdom');
const { start } = require('../stubs/server/server.js');

async function openPage(hash = '', { server, consoleErrors = [] } = {}) {
  server = server || await start({ port: 0 });
  const virtualConsole = new VirtualConsole();
  virtualConsole.on('error', (...a) => consoleErrors.push(a.map(String).join(' ')));
  virtualConsole.on('jsdomError', (e) => consoleErrors.push(String(e.stack || e)));
  const dom = await JSDOM.fromURL(`http://127.0.0.1:${server.address().port}/${hash}`,
    { runScripts: 'dangerously', resources: 'usable', pretendToBeVisual: true, virtualConsole });
  const { window } = dom;
  const page = {
    server, window, consoleErrors,
    text: () => window.document.getElementById('root').textContent,
    close: () => { window.close(); server.closeAllConnections(); server.close(); },
    // Resolves once the predicate over the page holds, or rejects after a while.
    async until(predicate, what) {
      for (let i = 0; i < 100; i++) {
        if (predicate(page)) return;
        await new Promise((r) => setTimeout(r, 50));
      }
      throw new Error(`Timed out waiting for ${what}; page shows: ${page.text()}`);
    },
    untilText(text) { return page.until(() => page.text().includes(text), `"${text}"`); },
    // The innermost element whose own text is the given text; with a row text, the one in the table row showing it.
    find(text, row) {
      const scope = row ? [...window.document.querySelectorAll('#root tr')].filter((r) => r.textContent.includes(row)).pop() : window.document.getElementById('root');
      const all = [...(scope ? scope.querySelectorAll('*') : [])].filter((e) => e.textContent.trim() === text);
      if (!all.length) throw new Error(`No element shows "${text}"; page shows: ${page.text()}`);
      return all[all.length - 1];
    },
    click(text, row) { page.find(text, row).dispatchEvent(new window.MouseEvent('click', { bubbles: true })); },
    // Logs in with the given login and password once the login form shows.
    async logIn(login, password) {
      await page.until(() => window.document.querySelector('#root form input[type=password]'), 'the login form');
      page.type('#root form input[type=email]', login);
      page.type('#root form input[type=password]', password);
      page.click('Se connecter');
      await page.untilText('Déconnexion');
    },
    // Types into the input found by the selector, as React sees typing.
    type(selector, value) {
      const input = window.document.querySelector(selector);
      Object.getOwnPropertyDescriptor(window.HTMLInputElement.prototype, 'value').set.call(input, value);
      input.dispatchEvent(new window.Event('input', { bubbles: true }));
    },
  };
  return page;
}

// Starts the backend stand-in with every request handed to the given function, with the stand-in's own handler.
async function startThrough(handle) {
  const server = await start({ port: 0 });
  const [serve] = server.listeners('request');
  server.removeAllListeners('request');
  server.on('request', (req, res) => handle(req, res, serve));
  return server;
}

// Logs the demo user in (the login form comes pre-filled) and opens the product list from the menu.
async function openProductList(options) {
  const page = await openPage('#/view.user.login?viewidentifier=view.user.login', options);
  await page.untilText('Se connecter');
  page.click('Se connecter');
  await page.untilText('Produits');
  page.click('Produits');
  await page.untilText('Chair');
  return page;
}

module.exports = { openPage, openProductList, startThrough };

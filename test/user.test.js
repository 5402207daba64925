// User jobs: log in and out.
'use strict';
const { test } = require('node:test');
const assert = require('node:assert');
const { openPage } = require('./page.js');

test('log in shows the dashboard with the logged menu; log out ends the connection and returns home', async () => {
  const page = await openPage('#/view.user.login?viewidentifier=view.user.login');
  const connections = () => page.server.store.all('userConnection').length;
  try {
    await page.untilText('Se connecter');
    page.click('Se connecter');
    await page.untilText('Déconnexion');
    assert.match(page.text(), /Tableau de bord/);
    assert.strictEqual(connections(), 1);
    page.click('Déconnexion');
    await page.untilText("S'inscrire");
    await page.until(() => connections() === 0, 'the connection to end');
    assert.doesNotMatch(page.text(), /Déconnexion/);
  } finally { page.close(); }
});

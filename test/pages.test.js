// Pages show their content and react to the user: menus, links, back.
'use strict';
const { test } = require('node:test');
const assert = require('node:assert');
const { openPage } = require('./page.js');

test('the footer link opens the legal notice, its back action returns home', async () => {
  const page = await openPage();
  try {
    await page.untilText('Mentions légales');
    page.click('Mentions légales');
    await page.untilText('Catalogue SAS');
    assert.match(page.text(), /1 rue de l'Exemple75000ParisFrance/);
    assert.ok(page.window.document.querySelector('#root img[src="images/empty.svg"]'));
    page.click('Retour');
    await page.until(() => /view\.home\.unlogged\?.*action=back/.test(page.window.location.hash), 'the way back');
    await page.untilText("S'inscrire");
  } finally { page.close(); }
});

test('an unlogged user asking for a logged page gets the unlogged home', async () => {
  const page = await openPage('#/view.dashboard?viewidentifier=view.dashboard');
  try {
    await page.untilText("S'inscrire");
    assert.doesNotMatch(page.text(), /Tableau de bord/);
  } finally { page.close(); }
});

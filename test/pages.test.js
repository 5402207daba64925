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

test('the header drawer opens and closes', async () => {
  const page = await openPage('#/view.user.login?viewidentifier=view.user.login');
  const drawer = () => page.window.document.querySelector('#root > div > div > div > div').style;
  try {
    await page.untilText('Se connecter');
    page.click('Se connecter');
    await page.untilText('III');
    assert.strictEqual(drawer().width, '0px');
    page.click('III');
    assert.deepStrictEqual([drawer().width, drawer().border], ['250px', '2px solid black']);
    page.click('X');
    // Closed, it keeps no border that would show as a strip.
    assert.strictEqual(drawer().width, '0px');
    assert.doesNotMatch(drawer().border, /solid/);
  } finally { page.close(); }
});

test('the template form shows its titles, texts, links, buttons and lists', async () => {
  const page = await openPage('#/view.user.login?viewidentifier=view.user.login');
  try {
    await page.untilText('Se connecter');
    page.click('Se connecter');
    await page.untilText('Déconnexion');
    page.window.location.hash = '#/templateform?viewidentifier=templateform';
    await page.untilText('UIComponent List Vertical');
    assert.match(page.text(), /UIComponent List Horizontalitem 1item 2item 3/);
    assert.match(page.text(), /TitleTitleTextTextMiniTextMini TextLinkLink/);
    assert.match(page.text(), /Interaction ButtonModifier/);
  } finally { page.close(); }
});

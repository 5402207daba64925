// User jobs: log in and out.
'use strict';
const { test } = require('node:test');
const assert = require('node:assert');
const { openPage } = require('./page.js');

test('log in shows the dashboard with the logged menu; log out ends the connection and returns home', async () => {
  const page = await openPage('#/view.user.login?viewidentifier=view.user.login');
  const connections = () => page.server.store.all('userConnection').length;
  const urls = [];
  page.server.on('request', (req) => urls.push(req.url));
  try {
    await page.untilText('Se connecter');
    page.click('Se connecter');
    await page.untilText('Déconnexion');
    assert.deepStrictEqual(urls.filter((u) => u.startsWith('/backend/login/')), ['/backend/login/login']);
    assert.match(page.text(), /Tableau de bord/);
    assert.strictEqual(connections(), 1);
    page.click('Déconnexion');
    await page.untilText("S'inscrire");
    await page.until(() => connections() === 0, 'the connection to end');
    assert.doesNotMatch(page.text(), /Déconnexion/);
  } finally { page.close(); }
});

test('a wrong password shows the login failure; typed credentials log the administrator in', async () => {
  const page = await openPage('#/view.user.login?viewidentifier=view.user.login');
  try {
    await page.untilText('Se connecter');
    page.type('#root form input[type=email]', 'admin@mail.example');
    page.type('#root form input[type=password]', 'wrong');
    page.click('Se connecter');
    await page.untilText('La connexion a échoué.');
    assert.strictEqual(page.server.store.all('userConnection').length, 0);
    page.click('Retour');
    await page.untilText("S'inscrire");
    page.click('Se connecter');
    await page.logIn('admin@mail.example', 'admin');
    await page.untilText('Recharger le workflow');
    assert.match(page.text(), /Recharger le modèle/);
    page.click('Utilisateurs');
    await page.until(() => /EN1 UserRole\(s\).*FR1 UserRole\(s\)/.test(page.text()), 'the users with their relations');
    assert.match(page.text(), /UtilisateursNouvel utilisateurRechargerFiltrer/);
  } finally { page.close(); }
});

test('registration stores the new user, who can then log in', async () => {
  const page = await openPage('#/view.user.registration?viewidentifier=view.user.registration');
  try {
    await page.untilText('Valider');
    page.type('#root form input[placeholder=firstName]', 'Ann');
    page.type('#root form input[placeholder=lastName]', 'Lee');
    page.type('#root form input[type=email]', 'ann@mail.example');
    page.type('#root form input[type=password]', 'secret');
    page.click('Valider');
    await page.until(() => page.server.store.all('user').some((u) => u.data.login === 'ann@mail.example'), 'the new user');
    const ann = page.server.store.all('user').find((u) => u.data.login === 'ann@mail.example').data;
    assert.deepStrictEqual([ann.firstname, ann.lastname, ann.userstatus], ['Ann', 'Lee', 'NEW']);
    page.window.location.hash = '#/view.user.login?viewidentifier=view.user.login';
    await page.logIn('ann@mail.example', 'secret');
  } finally { page.close(); }
});

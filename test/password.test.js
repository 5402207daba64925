// User jobs ending on a message page: registration, password reset and change.
'use strict';
const { test } = require('node:test');
const assert = require('node:assert');
const { openPage } = require('./page.js');

const pause = (ms) => new Promise((r) => setTimeout(r, ms));

test('registration with a "login" parameter pre-fills it, stores the user and ends on the success page', async () => {
  const page = await openPage('#/view.user.registration?viewidentifier=view.user.registration&login=zoe@mail.example');
  try {
    await page.untilText('Valider');
    assert.strictEqual(page.window.document.querySelector('#root form input[type=email]').value, 'zoe@mail.example');
    page.type('#root form input[placeholder=firstName]', 'Zoe');
    page.type('#root form input[placeholder=lastName]', 'Roe');
    page.type('#root form input[type=password]', 'secret');
    page.click('Valider');
    await page.until(() => page.server.store.all('user').some((u) => u.data.login === 'zoe@mail.example'), 'the new user');
    await pause(300);
    assert.match(page.window.location.hash, /^#\/successmessageform\?/);
    assert.match(page.text(), /Votre compte a été créé\.Vous pouvez maintenant vous connecter\./);
  } finally { page.close(); }
});

test('password reset sends the typed login to the backend and shows the success page', async () => {
  const page = await openPage('#/view.user.password.reset?viewidentifier=view.user.password.reset');
  const status = () => page.server.store.all('user').find((u) => u.data.login === 'demo@mail.example').data.passwordstatus;
  try {
    await page.untilText('Valider');
    page.type('#root form input[type=email]', 'demo@mail.example');
    page.click('Valider');
    await page.untilText('La réinitialisation de votre mot de passe a été demandée.');
    await page.until(() => status() === 'RESET', 'the reset password');
  } finally { page.close(); }
});

test('password change: a wrong old password changes nothing; the new one works at the next login', async () => {
  const page = await openPage('#/view.user.login?viewidentifier=view.user.login');
  const password = () => page.server.store.all('user').find((u) => u.data.login === 'demo@mail.example').data.password;
  const change = (old, changed) => {
    [old, changed, changed].forEach((v, i) => page.type(`#root form input:nth-of-type(${i + 1})`, v));
    page.click('Valider');
  };
  try {
    await page.untilText('Se connecter');
    page.click('Se connecter');
    await page.untilText('Déconnexion');
    page.click('Mot de passe');
    await page.untilText('Confirmation du mot de passe');
    assert.strictEqual(page.window.document.querySelectorAll('#root form input[type=password]').length, 3);
    change('wrong', 'fresh');
    await pause(300);
    assert.match(page.window.location.hash, /^#\/view\.user\.password\.modify\?/);
    assert.strictEqual(password(), 'demo@mail.example');
    change('demo@mail.example', 'fresh');
    await page.until(() => password() === 'fresh', 'the new password');
    await page.untilText('Voir mon compte');
    page.click('Déconnexion');
    await page.untilText("S'inscrire");
    page.window.location.hash = '#/view.user.login?viewidentifier=view.user.login';
    await page.logIn('demo@mail.example', 'fresh');
  } finally { page.close(); }
});

// User jobs ending on a message page: registration, password reset and change.
'use strict';
const { test } = require('node:test');
const assert = require('node:assert');
const { openPage } = require('./page.js');

test('password reset sends the typed login to the backend and shows the success page', async () => {
  const page = await openPage('#/view.user.password.reset?viewidentifier=view.user.password.reset');
  const status = () => page.server.store.all('user').find((u) => u.data.login === 'demo@mail.example').data.passwordstatus;
  try {
    await page.untilText('Valider');
    page.type('#root form input[type=email]', 'demo@mail.example');
    page.click('Valider');
    await page.untilText('view.user.password.reset.success-message');
    await page.until(() => status() === 'RESET', 'the reset password');
  } finally { page.close(); }
});

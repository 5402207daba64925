// Account jobs: display and edit my account; reload of the model and the workflow from the admin header.
'use strict';
const { test } = require('node:test');
const assert = require('node:assert');
const fs = require('node:fs');
const os = require('node:os');
const path = require('node:path');
const { openPage, startThrough } = require('./page.js');
const { start } = require('../stubs/server/server.js');

test('my account shows the user; an edit is saved and shown afterwards, even when the backend is slow', async () => {
  // The stand-in answers the update late, so a user read before the update ends shows the old name.
  const server = await startThrough((req, res, serve) => setTimeout(() => serve(req, res), /update-user/.test(req.url) ? 300 : 0));
  const page = await openPage('#/view.user.login?viewidentifier=view.user.login', { server });
  try {
    await page.logIn('demo@mail.example', 'demo@mail.example');
    page.click('Mon compte');
    await page.untilText('demo@mail.example');
    assert.match(page.text(), /firstNameDemolastNameUser/);
    page.click('Modifier mon compte');
    await page.until(() => page.window.document.querySelector('#root form input[placeholder=firstName]'), 'the edit form');
    page.type('#root form input[placeholder=firstName]', 'Dora');
    page.click('Valider');
    await page.untilText('firstNameDoralastNameUser');
    assert.strictEqual(server.store.all('user').find((u) => u.data.login === 'demo@mail.example').data.firstname, 'Dora');
    page.click('Déconnexion');
    await page.until(() => server.store.all('userConnection').length === 0, 'the connection to end');
  } finally { page.close(); }
});

test('reloading the workflow and the model from the header shows the backend documents changed since the start', async () => {
  const dir = fs.mkdtempSync(path.join(os.tmpdir(), 'documents-'));
  const workflowFile = path.join(dir, 'workflow.json'), modelFile = path.join(dir, 'model.json');
  fs.copyFileSync(path.join(__dirname, '../stubs/server/workflow.json'), workflowFile);
  fs.copyFileSync(path.join(__dirname, '../stubs/server/model.json'), modelFile);
  const change = (file, edit) => { const doc = JSON.parse(fs.readFileSync(file, 'utf8')); edit(doc); fs.writeFileSync(file, JSON.stringify(doc)); };
  const page = await openPage('#/view.user.login?viewidentifier=view.user.login',
    { server: await start({ port: 0, workflowFile, modelFile }) });
  try {
    await page.logIn('admin@mail.example', 'admin');
    assert.match(page.text(), /Tableau de bordVoir mon compte/);
    change(workflowFile, (w) => { w.views.find((v) => v.name === 'view.dashboard').transitions[1].name = 'dashboard.myaccount'; });
    page.click('Recharger le workflow');
    await page.untilText('dashboard.myaccount');
    assert.doesNotMatch(page.text(), /Produits/);
    // Products become a system entity, which the administrator's menus show.
    change(modelFile, (m) => { m.entities.find((e) => e.name === 'product')['model-properties'].type = 'SYSTEM'; });
    page.click('Recharger le modèle');
    await page.untilText('Produits');
    assert.match(page.text(), /Voir les produitsdashboard\.myaccount/);
  } finally { page.close(); fs.rmSync(dir, { recursive: true }); }
});

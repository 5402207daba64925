// Entity jobs: list (paging, reload), edit and delete of products.
'use strict';
const { test } = require('node:test');
const assert = require('node:assert');
const { openProductList, startThrough } = require('./page.js');

// Names shown in the list rows, in order.
const names = (page) => [...page.window.document.querySelectorAll('#root tr#tablerow')]
  .map((r) => r.querySelectorAll('td#tablecell')[1].textContent);

test('the product list shows its rows with their fields, pages through them and reloads from the backend', async () => {
  const page = await openProductList();
  try {
    await page.untilText('Furniture');
    assert.match(page.text(), /ChairA wooden chair\.shop@mail\.example.*49\.9.*Furniture2 productLine\(s\)/);
    assert.deepStrictEqual(names(page), ['Chair', 'Lamp', 'Table']);
    assert.match(page.text(), /1 - 3 sur 5/);
    page.click('>');
    await page.until(() => names(page).join() === 'Shelf,Stool', 'the second page');
    assert.match(page.text(), /4 - 5 sur 5/);
    page.click('<<');
    await page.until(() => names(page).join() === 'Chair,Lamp,Table', 'the first page');
    page.click('2');
    await page.until(() => names(page).join() === 'Shelf,Stool', 'page 2');
    page.click('<');
    await page.until(() => names(page).join() === 'Chair,Lamp,Table', 'the previous page');
    page.click('>>');
    await page.until(() => names(page).join() === 'Shelf,Stool', 'the last page');
    page.click('+');
    await page.until(() => names(page).length === 5, 'all rows');
    const stool = page.server.store.all('product').find((p) => p.data.name === 'Stool').data;
    page.server.store.save('product', { ...stool, name: 'Bench' }, 2);
    page.click('Recharger');
    await page.until(() => names(page).join() === 'Chair,Lamp,Table,Shelf,Bench', 'the reloaded rows');
    await page.until(() => /Lighting1 productLine.*Bench.*Furniture/.test(page.text()), 'the reloaded relations');
    page.click('-');
    await page.until(() => names(page).join() === 'Shelf,Bench', 'the last page again');
    ['Pouf', 'Desk'].forEach((name) => page.server.store.save('product', { ...stool, id: null, name }, 2));
    page.click('Recharger');
    await page.until(() => names(page).join() === 'Shelf,Bench,Pouf', 'the reloaded page');
    await page.untilText('4 - 6 sur 7');
    page.click('3');
    await page.until(() => names(page).join() === 'Desk', 'the new third page');
    await page.untilText('Desk425RETIREDdataFurniture');
  } finally { page.close(); }
});

test('the list deployed with "+" counts its rows from the first again on the way back from a row', async () => {
  const page = await openProductList();
  try {
    page.click('+');
    await page.until(() => names(page).length === 5, 'all rows');
    page.click('Voir');
    await page.untilText('Retour');
    page.click('Retour');
    await page.until(() => names(page).join() === 'Chair,Lamp,Table,Shelf,Stool', 'all rows again');
    assert.match(page.text(), /-1 - 5 sur 5/);
    await page.until(() => /Lighting1 productLine.*Stool.*Furniture/.test(page.text()), 'the relations');
  } finally { page.close(); }
});

test('a row shown in the place of another keeps its own relation when the lookup for the other row ends late', async () => {
  const server = await startThrough((req, res, serve) => setTimeout(() => serve(req, res), /^\/backend\/api\/category(-facade)?\/2$/.test(req.url) ? 500 : 0));
  const page = await openProductList({ server });
  try {
    page.click('>');
    await page.until(() => /Shelf.*Furniture.*Stool.*Furniture/.test(page.text()), 'the second page');
    await new Promise((r) => setTimeout(r, 600));
    assert.doesNotMatch(page.text(), /Lighting/);
  } finally { page.close(); }
});

test('editing a product saves the changed field, and the list shows the change', async () => {
  const page = await openProductList();
  try {
    page.click('Modifier');
    await page.untilText('Valider');
    await page.until(() => page.window.document.querySelector('#root form input[placeholder=name]').value === 'Table', 'the product');
    page.type('#root form input[placeholder=name]', 'Big table');
    page.click('Valider');
    await page.until(() => /Big table2150ACTIVEdataFurniture/.test(page.text()), 'the changed row');
    const saved = page.server.store.all('product').find((p) => p.data.id === 3).data;
    assert.deepStrictEqual([saved.name, saved.price, saved.category], ['Big table', 150, 1]);
  } finally { page.close(); }
});

test('deleting a product removes it from the backend and from the list', async () => {
  const page = await openProductList();
  try {
    page.click('Supprimer');
    await page.untilText('Annuler');
    assert.match(page.text(), /nameTable/);
    page.click('Supprimer');
    await page.until(() => /Shelf535ACTIVEdataFurniture/.test(page.text()), 'the list without the product');
    assert.deepStrictEqual(names(page), ['Chair', 'Lamp', 'Shelf']);
    assert.deepStrictEqual(page.server.store.all('product').map((p) => p.data.name), ['Chair', 'Lamp', 'Shelf', 'Stool']);
  } finally { page.close(); }
});

// Entity jobs: display an entity with its relations.
'use strict';
const { test } = require('node:test');
const assert = require('node:assert');
const { openProductList } = require('./page.js');

// Logs the demo user in and opens the display page of the product Chair from the list.
async function displayChair() {
  const page = await openProductList();
  page.click('Voir', 'Chair');
  await page.untilText('Modifier le produit');
  return page;
}

test('the display page shows the fields, the foreign category and a link to the child lines', async () => {
  const page = await displayChair();
  try {
    await page.untilText('Furniture');
    await page.untilText('productLine(s)');
    assert.match(page.window.location.hash, /view\.product\.display\?.*entity-id=1/);
    assert.match(page.text(), /nameChairdescriptionA wooden chair\./);
    assert.match(page.text(), /categoryFurniturelines2 productLine\(s\)/);
    // The picture's 78 bytes, and its thumbnail held to 50x50.
    assert.match(page.text(), /PNG0\.076171875 k/);
    await page.until(() => page.window.document.querySelector('#root img[src^="data:"]'), 'the thumbnail');
    assert.deepStrictEqual(['width', 'height'].map((a) => page.window.document.querySelector('#root img[src^="data:"]').getAttribute(a)), ['50px', '50px']);
  } finally { page.close(); }
});

test('the child-multiple link lists the children, whose display shows their parent', async () => {
  const page = await displayChair();
  try {
    await page.untilText('2 productLine(s)');
    page.click('2 productLine(s)');
    await page.until(() => /Legs4Chair.*Seat1Chair/.test(page.text()), 'the lines');
    assert.match(page.window.location.hash, /view\.product\.lines\.list\?.*entity-id=1&field-name=lines/);
    assert.doesNotMatch(page.text(), /Bulb/);
    page.click('Voir');
    await page.untilText('Modifier la ligne');
    await page.untilText('productChair');
    assert.match(page.text(), /labelSeatamount1productChair/);
  } finally { page.close(); }
});

test('the file-data link opens the detail page, which shows the type and the stored image', async () => {
  const page = await displayChair();
  const stored = page.server.store.file('product', 1, 'picture').bytes.toString('base64');
  try {
    await page.untilText('PNG');
    page.click('data');
    await page.until(() => /filedatadetails/.test(page.window.location.hash) && !page.text().includes('category'), 'the detail page');
    await page.until(() => page.window.document.querySelector('#root img[src^="data:"]'), 'the image');
    assert.match(page.text(), /RetourPNG/);
    assert.strictEqual(page.window.document.querySelector('#root img[src^="data:"]').getAttribute('src'), `data:;base64,${stored}`);
  } finally { page.close(); }
});

// Entity jobs: create an entity through every field editor, create a child from its parent.
'use strict';
const { test } = require('node:test');
const assert = require('node:assert');
const { openProductList } = require('./page.js');

// Lets the lookups the last page started end before the page closes.
const settle = () => new Promise((r) => setTimeout(r, 300));

// The element of the page's form found by the selector.
const $ = (page, selector) => page.window.document.querySelector(`#root form ${selector}`);

// Sets the value of an input, text area or dropdown (an element or its selector in the form) as a
// user would, firing the event React reads.
function fill(page, target, value, event = 'input') {
  const element = typeof target === 'string' ? $(page, target) : target;
  Object.getOwnPropertyDescriptor(Object.getPrototypeOf(element), 'value').set.call(element, value);
  element.dispatchEvent(new page.window.Event(event, { bubbles: true }));
}

test('a product created with every field editor is stored as entered and shows in the list', async () => {
  const page = await openProductList();
  const choose = (text) => {
    const option = [...page.window.document.querySelectorAll('#root form option')].find((o) => o.textContent === text);
    fill(page, option.parentElement, option.value, 'change');
  };
  const bytes = [137, 80, 78, 71, 0, 255];
  try {
    page.click('Nouveau produit');
    await page.until(() => page.text().includes('Lighting'), 'the categories in their dropdown');
    fill(page, '[placeholder=name]', 'Desk');
    fill(page, 'textarea', 'Two\nlines');
    fill(page, '[placeholder=contactEmail]', 'desk@mail.example');
    fill(page, '[placeholder=website]', 'https://shop.example/desk');
    fill(page, '[placeholder=secretCode]', 's3cret');
    fill(page, '[placeholder=quantity]', '7');
    fill(page, '[placeholder=price]', '12.5');
    fill(page, '[placeholder=stock]', '9000000000');
    $(page, '[type=checkbox]').click();
    fill(page, '[type=date]', '2024-05-06');
    fill(page, '[type=time]', '08:15');
    fill(page, '[type=datetime-local]', '2024-05-06T10:20');
    ['RED', 'RETIRED', 'Lighting'].forEach(choose);
    const file = new page.window.File([new Uint8Array(bytes)], 'pic.png');
    Object.defineProperty($(page, '[type=file]'), 'files', { value: { length: 1, 0: file, item: () => file } });
    $(page, '[type=file]').dispatchEvent(new page.window.Event('change', { bubbles: true }));
    await new Promise((r) => setTimeout(r, 200));
    page.click('Valider');
    const stored = () => page.server.store.all('product').find((p) => p.data.name === 'Desk');
    await page.until(stored, 'the new product');
    const { id, creationdate, modificationdate, lines, ...desk } = stored().data;
    assert.deepStrictEqual(desk, { name: 'Desk', description: 'Two\nlines', contactemail: 'desk@mail.example',
      website: 'https://shop.example/desk', secretcode: 's3cret', quantity: 7, price: 12.5, stock: 9000000000,
      available: true, tint: 'RED', releasedate: '2024-05-06', openingtime: '08:15', lastcheck: '2024-05-06 10:20',
      status: 'RETIRED', picture: { extension: 'png', data: Buffer.from(bytes).toString('base64') }, category: 2, owner: 2 });
    // The list shows once the validate button goes back, and again once the save has gone back.
    await page.until(() => page.text().includes('desk@mail.example') || (page.text().includes('sur 6') && page.click('>>')),
      'the new product on the last page of the list');
    await settle();
  } finally { page.close(); }
});

test('a line created from its product display page is attached to that product', async () => {
  const page = await openProductList();
  try {
    page.click('Voir', 'Lamp');
    await page.untilText('A desk lamp.');
    page.click('Ajouter une ligne');
    await page.until(() => $(page, '[placeholder=label]'), 'the line form');
    fill(page, '[placeholder=label]', 'Shade');
    fill(page, '[placeholder=amount]', '2');
    page.click('Valider');
    await page.until(() => page.server.store.all('productLine').some((l) => l.data.label === 'Shade'), 'the new line');
    const line = page.server.store.all('productLine').find((l) => l.data.label === 'Shade').data;
    assert.deepStrictEqual([line.amount, line.product], [2, 2]);
    assert.deepStrictEqual(page.server.store.get('product', 2).data.lines, [3, line.id]);
    await page.until(() => page.window.location.hash.includes('view.product.display'), 'the product page again');
    await settle();
  } finally { page.close(); }
});

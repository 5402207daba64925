// Stand-in for the application's REST backend (not the real backend): seed rows loaded into the
// in-memory store at start. Tables are keyed by lowercased entity name; row keys are lowercased
// field names, as on the wire.
'use strict';

// A real 2x2 RGB PNG (78 bytes), served by GET /backend/api/product/1/picture/get.
const PNG_BASE64 = 'iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAFUlEQVR42mP4z8DA0AAkTjD8P8EAACHuBQ6KOdN+AAAAAElFTkSuQmCC';
const T = '2024-01-02 09:00';

// Returns fresh tables on each call, so every server instance starts from the same state.
module.exports = () => ({
  language: [
    { id: 1, code: 'FR', owner: 1, creationdate: T, modificationdate: T },
    { id: 2, code: 'EN', owner: 1, creationdate: T, modificationdate: T }
  ],
  user: [
    { id: 1, login: 'admin@mail.example', password: 'admin', firstname: 'Ada', lastname: 'Admin', language: 2,
      userstatus: 'ACTIVATED', passwordstatus: 'NEW', owner: 1, creationdate: T, modificationdate: T },
    { id: 2, login: 'demo@mail.example', password: 'demo@mail.example', firstname: 'Demo', lastname: 'User', language: 1,
      userstatus: 'ACTIVATED', passwordstatus: 'NEW', owner: 2, creationdate: T, modificationdate: T }
  ],
  userrole: [
    { id: 1, role: 'ADMIN', user: 1, creationdate: T },
    { id: 2, role: 'USER', user: 2, creationdate: T }
  ],
  userconnection: [],
  dataevent: [],
  category: [
    { id: 1, name: 'Furniture', color: 'BLUE', owner: 2, creationdate: T, modificationdate: T },
    { id: 2, name: 'Lighting', color: 'ORANGE', owner: 2, creationdate: T, modificationdate: T }
  ],
  product: [
    { id: 1, name: 'Chair', description: 'A wooden chair.', contactemail: 'shop@mail.example', website: 'https://shop.example/chair',
      secretcode: 'chair-42', quantity: 3, price: 49.9, stock: 120, available: true, tint: 'GREEN', releasedate: '2024-03-05',
      openingtime: '09:30', lastcheck: '2024-03-05 14:05', status: 'ACTIVE', picture: { extension: 'png', data: PNG_BASE64 },
      category: 1, owner: 2, creationdate: T, modificationdate: T },
    { id: 2, name: 'Lamp', description: 'A desk lamp.', quantity: 1, price: 19.5, stock: 30, available: false, tint: 'YELLOW',
      status: 'DRAFT', category: 2, owner: 2, creationdate: '2024-01-03 10:00', modificationdate: '2024-01-03 10:00' },
    { id: 3, name: 'Table', quantity: 2, price: 150, status: 'ACTIVE', category: 1, owner: 2, creationdate: '2024-01-04 10:00' },
    { id: 4, name: 'Shelf', quantity: 5, price: 35, status: 'ACTIVE', category: 1, owner: 2, creationdate: '2024-01-05 10:00' },
    { id: 5, name: 'Stool', quantity: 4, price: 25, status: 'RETIRED', category: 1, owner: 2, creationdate: '2024-01-06 10:00' }
  ],
  productline: [
    { id: 1, label: 'Legs', amount: 4, product: 1, creationdate: T, modificationdate: T },
    { id: 2, label: 'Seat', amount: 1, product: 1, creationdate: T, modificationdate: T },
    { id: 3, label: 'Bulb', amount: 1, product: 2, creationdate: T, modificationdate: T }
  ]
});

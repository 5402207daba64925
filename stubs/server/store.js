// Stand-in for the application's REST backend (not the real backend): in-memory entity store
// driven by the model document (entities, fields, relations), with data events.
'use strict';
const crypto = require('node:crypto');

class HttpError extends Error {
  constructor(status, message) { super(message); this.status = status; }
}
const fail = (status, message) => { throw new HttpError(status, message); };

const pad = (n) => String(n).padStart(2, '0');
// Local time "yyyy-MM-dd HH:mm", the TIMESTAMP wire format.
const timestamp = (d = new Date()) =>
  `${d.getFullYear()}-${pad(d.getMonth() + 1)}-${pad(d.getDate())} ${pad(d.getHours())}:${pad(d.getMinutes())}`;

const key = (field) => field.name.toLowerCase();
const isChild = (f) => f.type === 'RELATION' && String(f['relation-type']).startsWith('CHILD');
const isRef = (f) => f.type === 'RELATION' && !isChild(f); // FOREIGN or PARENT: an integer id
const BASE64 = /^(?:[A-Za-z0-9+/]{4})*(?:[A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?$/;

class Store {
  constructor(model, tables) {
    this.tables = tables;
    this.setModel(model);
  }

  setModel(model) {
    this.model = model;
    this.entities = new Map((model.entities || []).map((e) => [e.name.toLowerCase(), e]));
  }

  entity(name) {
    return this.entities.get(String(name).toLowerCase()) || fail(404, `Unknown entity(${name})`);
  }

  // Model fields, the automatic primary field "id" excluded.
  fields(ent) {
    return (ent.fields || []).filter((f) => !(f.type === 'TYPED' && f.primary));
  }

  field(ent, name) {
    return this.fields(ent).find((f) => key(f) === String(name).toLowerCase())
      || fail(404, `Unknown field(${name}) for entity(${ent.name})`);
  }

  rows(ent) {
    const t = ent.name.toLowerCase();
    return this.tables[t] || (this.tables[t] = []);
  }

  find(ent, id) {
    return this.rows(ent).find((r) => r.id === Number(id)) || null;
  }

  get(name, id) {
    const ent = this.entity(name);
    return this.envelope(ent, this.find(ent, id) || fail(404, `Unknown ${ent.name}(${id})`));
  }

  // Wire envelope; child relations are derived from the rows that point back at this one.
  envelope(ent, row) {
    const data = { ...row };
    for (const f of this.fields(ent).filter(isChild)) {
      const dest = this.entity(f.destination), pk = String(f['parent-field']).toLowerCase();
      const ids = this.rows(dest).filter((r) => r[pk] === row.id).map((r) => r.id);
      if (f['relation-type'] === 'CHILD_MULTIPLE') data[key(f)] = ids;
      else if (ids.length) data[key(f)] = ids[0];
    }
    return { entity: ent.name, data };
  }

  // New entity: no id, enums on their first value, booleans false.
  blank(name) {
    const ent = this.entity(name), data = {};
    for (const f of this.fields(ent)) {
      if (f.type === 'ENUM' && f.values && f.values.length) data[key(f)] = f.values[0].name;
      if (f.type === 'TYPED' && f['data-type'] === 'BOOLEAN') data[key(f)] = false;
    }
    return { entity: ent.name, data };
  }

  all(name) {
    const ent = this.entity(name);
    return this.rows(ent).map((r) => this.envelope(ent, r));
  }

  children(name, parentField, parentId) {
    const ent = this.entity(name), f = this.field(ent, parentField);
    if (!isRef(f)) fail(400, `Field(${f.name}) of entity(${ent.name}) is not a parent field`);
    return this.rows(ent).filter((r) => r[key(f)] === Number(parentId)).map((r) => this.envelope(ent, r));
  }

  unique(name, names, values) {
    const ent = this.entity(name), keys = names.map((n) => key(this.field(ent, n)));
    const row = this.rows(ent).find((r) => keys.every((k, i) => r[k] != null && String(r[k]) === values[i]));
    return this.envelope(ent, row || fail(404, `No ${ent.name} found`));
  }

  // Insert when data.id is absent, else replace the row (generated dates kept). Returns the id.
  save(name, input, userId) {
    const ent = this.entity(name), rows = this.rows(ent), now = timestamp();
    const data = input && typeof input === 'object' ? input : fail(400, 'Missing entity data');
    const old = data.id == null || data.id === '' ? null : this.find(ent, data.id) || fail(404, `Unknown ${ent.name}(${data.id})`);
    const row = { id: old ? old.id : rows.reduce((m, r) => Math.max(m, r.id), 0) + 1 };
    for (const f of this.fields(ent)) {
      const k = key(f);
      if (isChild(f) || k === 'creationdate' || k === 'modificationdate') continue;
      const v = this.coerce(ent, f, data[k], old && old[k]);
      if (v != null) row[k] = v;
      else if (f['database-properties'] && f['database-properties'].nullable === false) fail(400, `Missing value for field(${f.name})`);
      if (v != null && f['database-properties'] && f['database-properties'].unique
        && rows.some((r) => r.id !== row.id && r[k] != null && String(r[k]).toLowerCase() === String(v).toLowerCase())) {
        fail(409, `Value(${v}) of field(${f.name}) already exists`);
      }
    }
    const has = (n) => this.fields(ent).some((f) => key(f) === n);
    const owner = old ? old.owner : userId;
    if (has('owner') && row.owner == null && owner != null) row.owner = owner;
    if (has('creationdate')) row.creationdate = (old && old.creationdate) || now;
    if (has('modificationdate')) row.modificationdate = now;
    if (old) rows[rows.indexOf(old)] = row; else rows.push(row);
    this.event(ent, row.id, old ? 'UPDATE' : 'CREATE', userId);
    return row.id;
  }

  // One wire value to its stored form; throws 400 on a value the field cannot hold.
  coerce(ent, f, v, old) {
    if (v == null || v === '') return null;
    const bad = () => fail(400, `Invalid value for field(${f.name}) of entity(${ent.name})`);
    if (f.type === 'ENUM') return (f.values || []).some((e) => e.name === String(v)) ? String(v) : bad();
    if (isRef(f)) {
      const id = Number(v);
      if (!Number.isInteger(id)) bad();
      return this.find(this.entity(f.destination), id) ? id : fail(400, `Unknown ${f.destination}(${id}) in field(${f.name})`);
    }
    switch (f['data-type']) {
      case 'INTEGER': case 'LONG': return Number.isInteger(Number(v)) ? Number(v) : bad();
      case 'DOUBLE': case 'BIGDECIMAL': return Number.isFinite(Number(v)) ? Number(v) : bad();
      case 'BOOLEAN': return v === true || v === 'true';
      case 'FILEDATA': {
        // Bytes arrive as base64; anything else (the client cannot encode bytes) keeps the stored ones.
        if (typeof v !== 'object') bad();
        const data = typeof v.data === 'string' && BASE64.test(v.data) ? v.data
          : (old && old.data) || Buffer.from(v.data == null ? '' : String(v.data)).toString('base64');
        return { extension: String(v.extension || (old && old.extension) || '').toLowerCase(), data };
      }
      case 'TEXT': return String(v).trim();
      default: return String(v);
    }
  }

  // Deletes the row, its children (PARENT fields pointing at it, recursively) and clears
  // foreign references to it.
  remove(name, id, userId) {
    const ent = this.entity(name), row = this.find(ent, id) || fail(404, `Unknown ${ent.name}(${id})`);
    const rows = this.rows(ent);
    rows.splice(rows.indexOf(row), 1);
    this.event(ent, row.id, 'DELETE', userId);
    for (const other of this.entities.values()) {
      for (const f of this.fields(other).filter((x) => isRef(x) && x.destination.toLowerCase() === ent.name.toLowerCase())) {
        for (const r of this.rows(other).filter((x) => x[key(f)] === row.id)) {
          if (f['relation-type'] === 'PARENT') this.remove(other.name, r.id, userId);
          else delete r[key(f)];
        }
      }
    }
  }

  // Stored bytes of a FILEDATA field, with the file extension.
  file(name, id, fieldName) {
    const ent = this.entity(name), f = this.field(ent, fieldName);
    const row = this.find(ent, id) || fail(404, `Unknown ${ent.name}(${id})`);
    const v = f['data-type'] === 'FILEDATA' ? row[key(f)] : fail(400, `Field(${f.name}) is not file data`);
    return v && v.data ? { extension: v.extension, bytes: Buffer.from(v.data, 'base64') } : fail(404, `No file in field(${f.name})`);
  }

  // Records a dataEvent row (when the model declares dataEvent) for each change of another entity.
  event(ent, id, type, userId) {
    const events = this.entities.get('dataevent');
    if (!events || events === ent) return;
    const rows = this.rows(events), now = timestamp();
    const row = { id: rows.reduce((m, r) => Math.max(m, r.id), 0) + 1, dataname: ent.name, dataid: id,
      key: crypto.randomUUID(), time: now, type, creationdate: now };
    if (userId != null) row.owner = userId;
    rows.push(row);
  }

  // Events at or after a time: epoch milliseconds, or a date "yyyy-MM-dd[ HH:mm[:ss]]" (local).
  eventsSince(time) {
    const text = String(time).replace(' ', 'T');
    const ms = /^\d+$/.test(text) ? Number(text) : Date.parse(text.length === 10 ? `${text}T00:00` : text);
    if (Number.isNaN(ms)) fail(400, `Invalid time(${time})`);
    const since = timestamp(new Date(ms));
    const events = this.entities.get('dataevent');
    return events ? this.rows(events).filter((r) => r.time >= since).map((r) => this.envelope(events, r)) : [];
  }
}

module.exports = { Store, HttpError, fail, timestamp };

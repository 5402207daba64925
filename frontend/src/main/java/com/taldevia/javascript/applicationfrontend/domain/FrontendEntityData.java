/*
 * Typed accessors over a wrapped JSON object holding an entity's id and its creation and
 * modification dates. They delegate to JSONWrapper's typed getters and setters under the keys id,
 * creationdate and modificationdate.
 */
package com.taldevia.javascript.applicationfrontend.domain;

import com.taldevia.javascript.datatype.util.json.JSONWrapper;

import def.js.Date;

public class FrontendEntityData extends JSONWrapper {

    public FrontendEntityData(final def.js.Object aJSON) {
        super(aJSON);
    }

    public Integer getId() {
        return (this.getInteger("id"));
    }

    public void setId(final Integer anId) throws Exception {
        this.setInteger("id",anId);
    }

    /**
     * Reads and writes both use the pattern yyyy-MM-dd HH:mm, so a date written here reads back at
     * minute precision.
     */
    public Date getCreationDate() throws Exception {
        return (this.getDate("creationdate", "yyyy-MM-dd HH:mm"));
    }

    public void setCreationDate(final Date aCreationDate) throws Exception {
        this.setDate("creationdate", aCreationDate, "yyyy-MM-dd HH:mm");
    }

    public Date getModificationDate() throws Exception {
        return (this.getDate("modificationdate", "yyyy-MM-dd HH:mm"));
    }

    public void setModificationDate(final Date aModificationDate) throws Exception {
        this.setDate("modificationdate", aModificationDate, "yyyy-MM-dd HH:mm");
    }
}

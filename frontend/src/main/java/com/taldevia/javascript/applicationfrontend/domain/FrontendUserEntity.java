/*
 * Specialises the entity wrapper for entities named "user", exposing login, password and name
 * fields stored in the "data" object. Every key goes through toLowerCase, so "firstName" is stored
 * and read as "firstname".
 */
package com.taldevia.javascript.applicationfrontend.domain;

import com.taldevia.javascript.applicationui.entity.UIUserEntity;
import com.taldevia.javascript.datatype.email.Email;

import def.js.JSON;

public class FrontendUserEntity extends FrontendEntity implements UIUserEntity {

    public FrontendUserEntity(def.js.Object aJSON) {
        super(aJSON);
    }

    public FrontendUserEntity(FrontendEntity anEntity) {
        super("user");
        // The source's "data" object is put in by reference, so later writes through either
        // wrapper show in both; the entity name becomes "user" whatever the source's name was.
        getJson().$set("data", anEntity.getJson().$get("data"));
    }

    public FrontendUserEntity() {
        super("user");
    }

    @Override
    public FrontendUserEntity copy() {
        // Uses the same JSON round trip as the base class, but returns a user entity so callers
        // keep the user accessors.
        return new FrontendUserEntity(new def.js.Object(JSON.parse(JSON.stringify(getJson()))));
    }

    @Override
    public Email getLogin() {
        return getData().getEmail("login".toLowerCase());
    }

    public void setLogin(Email aLogin) {
        getData().setEmail("login".toLowerCase(), aLogin);
    }

    @Override
    public String getPassword() {
        return getData().getString("password".toLowerCase());
    }

    public void setPassword(String aPassword) {
        getData().setString("password".toLowerCase(), aPassword);

    }

    @Override
    public String getFirstName() {
        // Reads the key "firstname"; data written under "firstName" would not be found.
        return getData().getString("firstName".toLowerCase());
    }

    @Override
    public String getLastName() {
        return getData().getString("lastName".toLowerCase());
    }

}

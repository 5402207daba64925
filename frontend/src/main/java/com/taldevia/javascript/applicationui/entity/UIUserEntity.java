/*
 * Extends the UI entity contract with a user's email login, password, first name and last name.
 */
package com.taldevia.javascript.applicationui.entity;

import com.taldevia.javascript.datatype.email.Email;

public interface UIUserEntity extends UIEntity {

    Email getLogin();

    String getPassword();
    
    String getFirstName();

    String getLastName();
}

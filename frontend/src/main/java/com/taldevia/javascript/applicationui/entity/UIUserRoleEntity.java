/*
 * Extends the UI entity contract with a user role plus admin and user checks, each of which may
 * throw.
 */
package com.taldevia.javascript.applicationui.entity;

import com.taldevia.javascript.applicationmetamodel.model.entity.system.userrole.UserRole;

public interface UIUserRoleEntity extends UIEntity {

	UserRole getRole() throws Exception ;
	
    boolean isAdmin() throws Exception ;
    
    boolean isUser() throws Exception ;
	
}

/*
 * Wraps the platform session behind UISession. It covers identifier, language and login state, the
 * current user and roles, and admin or user checks. login returns nothing and reports through two
 * callbacks, one taking an Object and one taking a Void.
 */
package com.taldevia.javascript.applicationui.session;

import com.taldevia.javascript.applicationui.entity.UIUserEntity;
import com.taldevia.javascript.applicationui.entity.UIUserRoleEntity;
import com.taldevia.javascript.datatype.email.Email;

import java.util.List;
import java.util.function.Consumer;

public interface IUISessionWrapper {
	public UISession getInternalSession();

	public String getIdentifier() throws Exception;

	public String getLanguage();

	public boolean isLogged();

	public void login(Email aEmail, String aPassword, Consumer<Object> aObjectCallback, Consumer<Void> aVoidCallback) throws Exception;

	public void logout() throws Exception;

	public UIUserEntity getUser();

	public List<? extends UIUserRoleEntity> getUserRoles();

	public boolean isAdmin() throws Exception;

	public boolean isUser() throws Exception;
}

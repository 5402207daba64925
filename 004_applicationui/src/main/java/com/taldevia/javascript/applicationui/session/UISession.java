/*
 * Keeps per-session values in a local map and forwards identity, language and login queries to the
 * wrapper given at construction; addData only writes the local map and never reaches the wrapper.
 */
package com.taldevia.javascript.applicationui.session;

import java.util.HashMap;
import java.util.Map;

public class UISession {
	private final IUISessionWrapper sessionWrapper;

	/**
	 * A HashMap, so adding an existing key replaces its value, and getData returns null both for a
	 * missing key and for a stored null.
	 */
	private Map<String, Object> dataMap = new HashMap<String, Object>();

	public UISession(IUISessionWrapper aSessionWrapper) {
		sessionWrapper = aSessionWrapper;
	}

	public IUISessionWrapper getSessionWrapper() {
		return sessionWrapper;
	}

	public void addData(String aKey, Object aValue) {
		dataMap.put(aKey, aValue);
	}

	public Object getData(String aKey) {
		return dataMap.get(aKey);
	}

	public String getIdentifier() throws Exception {
		return sessionWrapper.getIdentifier();
	}

	public String getLanguage() {
		return sessionWrapper.getLanguage();
	}

	public boolean isLogged() {
		return sessionWrapper.isLogged();
	}
}

/*
 * Holds per-session UI state: a string-keyed object map filled by addData and read by getData,
 * plus identifier, language and login status, all forwarded to the wrapped IUISessionWrapper.
 */
package com.taldevia.javascript.applicationui.session;

import java.util.HashMap;

public class UISession {

    private final IUISessionWrapper sessionWrapper;
    private HashMap<String, Object> dataMap;

    public UISession(IUISessionWrapper aSessionWrapper) {
        dataMap = new HashMap<String, Object>();
        sessionWrapper = aSessionWrapper;
    }

    public IUISessionWrapper getSessionWrapper() {
        return sessionWrapper;
    }

    /**
     * A repeated key replaces the earlier value, and getData returns null for a key never added.
     */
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

/*
 * Unlogged home page identified as view.home.unlogged, with empty init, onSubmit and
 * buildInteractionList. UnloggedHomeTemplateForm extends it, overriding the identifier and init
 * and keeping these empty onSubmit and buildInteractionList.
 */
package com.taldevia.javascript.applicationuireact.view.fixed.home.unlogged;

import com.taldevia.javascript.applicationuireact.view.ReactView;

/**
 * Client side unlogged home form.
 */
public class UnloggedHomeForm extends ReactView {

    /**
     * Constructor.
     * @throws Exception In case of Error
     */
    public UnloggedHomeForm() throws Exception {
        super();
    }

    @Override
    protected String getDefaultPageIdentifier() throws Exception {
        return "view.home.unlogged";
    }

    @Override
    public void onSubmit() throws Exception {
    }

    @Override
    public void init() throws Exception {
    }

    @Override
    public void buildInteractionList() {
    }
}

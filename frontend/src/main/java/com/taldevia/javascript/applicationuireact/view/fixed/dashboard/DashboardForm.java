/*
 * Dashboard page identified as view.dashboard. Its init, onSubmit and buildInteractionList all
 * have empty bodies, so the view adds no components or interactions beyond what ReactView itself
 * does.
 */
package com.taldevia.javascript.applicationuireact.view.fixed.dashboard;

import com.taldevia.javascript.applicationuireact.view.ReactView;

/**
 * Client side dashboard form.
 */
public class DashboardForm extends ReactView {

    /**
     * Constructor.
     * @throws Exception In case of Error
     */
    public DashboardForm() throws Exception {
        super();
    }

    @Override
    protected String getDefaultPageIdentifier() throws Exception {
        return "view.dashboard";
    }

    @Override
    public void init() throws Exception {
    }

    @Override
    public void onSubmit() throws Exception {
    }

    @Override
    public void buildInteractionList() {
    }


}

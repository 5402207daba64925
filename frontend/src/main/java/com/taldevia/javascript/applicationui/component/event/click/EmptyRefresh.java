/*
 * A Refresh of type Void whose data is always null.
 */
package com.taldevia.javascript.applicationui.component.event.click;

public class EmptyRefresh extends Refresh<Void> {

    public EmptyRefresh() {
        super(null);
    }
}

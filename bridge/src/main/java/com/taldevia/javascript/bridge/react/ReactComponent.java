/*
 * Base class for React-style components: a subclass must implement render and may override the
 * lifecycle hooks, whose default bodies here are empty.
 */
package com.taldevia.javascript.bridge.react;

public abstract class ReactComponent {
    protected def.js.Object props = null;
    protected State state = null;

    /**
     * Keeps the given props object as passed; state remains null unless a subclass assigns it.
     */
    protected ReactComponent(def.js.Object aProps) {
        props = aProps;
    }

    public void forceUpdate() {
    }

    /**
     * Empty body, so calling it leaves the state field as it was.
     */
    public void setState(State state) {
    }

    public abstract Object render() throws Exception;

    ;

    public void componentWillMount() throws Exception {
    }

    ;

    public void componentDidMount() throws Exception {
    }

    ;

    public void componentWillReceiveProps(def.js.Object nextProps, def.js.Object nextContext) throws Exception {
    }

    ;

    /**
     * Returns false for every input unless a subclass overrides it.
     */
    public boolean shouldComponentUpdate(def.js.Object nextProps, State nextState, def.js.Object nextContext) { return false; };

    public void componentWillUpdate(def.js.Object nextProps, State nextState, def.js.Object nextContext) throws Exception {
    }
    ;

    public void componentDidUpdate(def.js.Object prevProps, State prevState, def.js.Object prevContext) throws Exception {
    }

    ;

    public void componentWillUnmount() throws Exception {
    }

    ;

}

/*
 * Holds one value of type T, fixed at construction; the reference cannot change afterwards.
 */
package com.taldevia.javascript.applicationui.component.event.click;

public class Refresh<T> {

    private final T data;

    public Refresh(T aData) {
        data = aData;
    }

    public T getData() {
        return data;
    }
}

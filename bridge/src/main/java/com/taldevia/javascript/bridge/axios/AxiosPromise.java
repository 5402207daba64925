/*
 * Types a JavaScript promise that settles with an AxiosResponse.
 */
package com.taldevia.javascript.bridge.axios;

import def.js.Promise;
import def.js.PromiseLike;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class AxiosPromise extends Promise<AxiosResponse> {
    /**
     * The launcher receives the resolve and reject callbacks.
     */
    public AxiosPromise(BiConsumer<Consumer<AxiosResponse>, Consumer<Object>> launcher) {
        super(launcher);
    }

    /**
     * Here resolve accepts another promise-like value, which the promise then follows.
     */
    public AxiosPromise(ExecutorPromiseLikeBiConsumer<Consumer<PromiseLike<AxiosResponse>>, Consumer<Object>> executor) {
        super(executor);
    }
}

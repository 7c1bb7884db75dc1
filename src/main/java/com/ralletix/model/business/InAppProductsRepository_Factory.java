/*
 * A javax.inject Provider for InAppProductsRepository that needs no inputs: create returns one
 * shared factory, while get and newInstance build a new repository on each call.
 */
package com.ralletix.model.business;

import javax.inject.Provider;

public final class InAppProductsRepository_Factory implements Provider {
    public static InAppProductsRepository_Factory create() {
        return InAppProductsRepository_Factory.InstanceHolder.INSTANCE;
    }

    public static InAppProductsRepository newInstance() {
        return new InAppProductsRepository();
    }

    @Override
    public InAppProductsRepository get() {
        return newInstance();
    }

    /**
     * The holder class is initialised only when create first reads INSTANCE, so the shared factory
     * is built lazily and only once.
     */
    public static final class InstanceHolder {
        private static final InAppProductsRepository_Factory INSTANCE = new InAppProductsRepository_Factory();

        private InstanceHolder () {
        }
    }
}

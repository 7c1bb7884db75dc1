/*
 * Supplies FiltersToParametersAdapter objects, which need no dependencies; each get() builds a new
 * adapter through newInstance.
 */
package com.ralletix.model.business.filters;

import javax.inject.Provider;

public final class FiltersToParametersAdapter_Factory implements Provider {

    public static FiltersToParametersAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FiltersToParametersAdapter newInstance() {
        return new FiltersToParametersAdapter();
    }

    @Override
    public FiltersToParametersAdapter get() {
        return newInstance();
    }

    /**
     * Holds the one shared factory. The JVM creates it the first time create() touches this class,
     * and class initialization makes that lazy setup thread-safe.
     */
    public static final class InstanceHolder {
        private static final FiltersToParametersAdapter_Factory INSTANCE = new FiltersToParametersAdapter_Factory();

        private InstanceHolder() {
        }
    }
}

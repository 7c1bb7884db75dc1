/*
 * Creates AlertsApiAdapter objects for Dagger; create() returns one shared stateless factory,
 * while get() and newInstance() construct a fresh adapter on each call.
 */
package com.ralletix.model.business;

import dagger.internal.Factory;

public final class AlertsApiAdapter_Factory implements Factory<AlertsApiAdapter> {

    public static final class InstanceHolder {
        /**
         * The JVM initializes this on first use of InstanceHolder.
         */
        private static final AlertsApiAdapter_Factory INSTANCE = new AlertsApiAdapter_Factory();

        private InstanceHolder() {}
    }

    public static AlertsApiAdapter_Factory create() {
        return AlertsApiAdapter_Factory.InstanceHolder.INSTANCE;
    }

    public static AlertsApiAdapter newInstance() {
        return new AlertsApiAdapter();
    }

    @Override
    public AlertsApiAdapter get() {
        return newInstance();
    }
}

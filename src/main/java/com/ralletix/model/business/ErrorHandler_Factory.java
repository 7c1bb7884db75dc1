/*
 * A javax.inject Provider that builds a new ErrorHandler on every get call, passing it the
 * Application taken from the injected provider at that moment.
 */
package com.ralletix.model.business;

import android.app.Application;

import javax.inject.Provider;

public final class ErrorHandler_Factory implements Provider {
    private final Provider<Application>appProvider;

    public ErrorHandler_Factory(final Provider<Application>appProvider) {
        this.appProvider = appProvider;
    }

    /**
     * create is equivalent to the constructor; newInstance skips the provider and takes an
     * Application directly.
     */
    public static ErrorHandler_Factory create(final Provider<Application>appProvider) {
        return new ErrorHandler_Factory(appProvider);
    }

    public static ErrorHandler newInstance(final Application app) {
        return new ErrorHandler(app);
    }

    @Override
    public ErrorHandler get() {
        return newInstance(appProvider.get());
    }
}

/*
 * A javax.inject Provider that creates a fresh ErrorTranslator for each get call, resolving the
 * Application from appProvider each time rather than caching it.
 */
package com.ralletix.model.business;

import android.app.Application;

import javax.inject.Provider;

public final class ErrorTranslator_Factory implements Provider {
    private final Provider<Application>appProvider;

    public ErrorTranslator_Factory(final Provider<Application>appProvider) {
        this.appProvider = appProvider;
    }

    public static ErrorTranslator_Factory create(final Provider<Application>appProvider) {
        return new ErrorTranslator_Factory(appProvider);
    }

    /**
     * Builds an ErrorTranslator straight from a given Application, bypassing appProvider; get
     * delegates here.
     */
    public static ErrorTranslator newInstance(final Application app) {
        return new ErrorTranslator(app);
    }

    @Override
    public ErrorTranslator get() {
        return newInstance(appProvider.get());
    }
}

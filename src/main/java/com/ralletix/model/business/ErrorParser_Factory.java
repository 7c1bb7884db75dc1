/*
 * Builds ErrorParser objects for Dagger, handing each one the Gson that the stored provider yields
 * when get() runs.
 */
package com.ralletix.model.business;

import com.google.gson.Gson;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ErrorParser_Factory implements Factory<ErrorParser> {

    /**
     * Kept as a Provider so the Gson is requested on each get() call, not when the factory is
     * constructed.
     */
    private final Provider<Gson> jsonParserProvider;

    public ErrorParser_Factory(Provider<Gson> jsonParserProvider) {
        this.jsonParserProvider = jsonParserProvider;
    }

    public static ErrorParser_Factory create(Provider<Gson> jsonParserProvider) {
        return new ErrorParser_Factory(jsonParserProvider);
    }

    public static ErrorParser newInstance(Gson jsonParser) {
        return new ErrorParser(jsonParser);
    }

    @Override
    public ErrorParser get() {
        return newInstance(jsonParserProvider.get());
    }
}

package com.ralletix.model.business;

import unnamed.e98;
import unnamed.mra;
import unnamed.yqa;

public final class ErrorParser_Factory implements yqa<ErrorParser> {

    private final mra<e98> jsonParserProvider;

    public ErrorParser_Factory(mra<e98> jsonParserProvider) {
        this.jsonParserProvider = jsonParserProvider;
    }

    public static ErrorParser_Factory create(mra<e98> jsonParserProvider) {
        return new ErrorParser_Factory(jsonParserProvider);
    }

    public static ErrorParser newInstance(e98 jsonParser) {
        return new ErrorParser(jsonParser);
    }

    @Override
    public ErrorParser get() {
        // The parser is fetched from the provider on each get(), so each ErrorParser receives
        // whatever instance the provider hands out then.
        return newInstance(jsonParserProvider.get());
    }
}

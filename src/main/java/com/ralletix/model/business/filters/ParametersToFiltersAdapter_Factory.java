package com.ralletix.model.business.filters;

import unnamed.PriceCalculator;
import unnamed.ValueProvider;

/**
 * Each get() pulls a PriceCalculator from the provider, so the adapter shares a calculator only if
 * the provider returns the same one.
 */
public final class ParametersToFiltersAdapter_Factory implements ValueProvider {
    private final ValueProvider<PriceCalculator> priceCalculatorProvider;

    public ParametersToFiltersAdapter_Factory(ValueProvider<PriceCalculator> priceCalculatorProvider) {
        this.priceCalculatorProvider = priceCalculatorProvider;
    }

    public static ParametersToFiltersAdapter_Factory create(ValueProvider<PriceCalculator> priceCalculatorProvider) {
        return new ParametersToFiltersAdapter_Factory(priceCalculatorProvider);
    }

    public static ParametersToFiltersAdapter newInstance(PriceCalculator priceCalculator) {
        return new ParametersToFiltersAdapter(priceCalculator);
    }

    @Override
    public ParametersToFiltersAdapter get() {
        return newInstance(this.priceCalculatorProvider.get());
    }
}

/*
 * Supplies ParametersToFiltersAdapter objects, each built around a PriceCalculator taken from the
 * stored provider.
 */
package com.ralletix.model.business.filters;

import unnamed.PriceCalculator;
import javax.inject.Provider;

public final class ParametersToFiltersAdapter_Factory implements Provider {
    private final Provider<PriceCalculator> priceCalculatorProvider;

    public ParametersToFiltersAdapter_Factory(Provider<PriceCalculator> priceCalculatorProvider) {
        this.priceCalculatorProvider = priceCalculatorProvider;
    }

    public static ParametersToFiltersAdapter_Factory create(Provider<PriceCalculator> priceCalculatorProvider) {
        return new ParametersToFiltersAdapter_Factory(priceCalculatorProvider);
    }

    public static ParametersToFiltersAdapter newInstance(PriceCalculator priceCalculator) {
        return new ParametersToFiltersAdapter(priceCalculator);
    }

    @Override
    public ParametersToFiltersAdapter get() {
        // The calculator is fetched on each call rather than at construction, so create() can run
        // before any PriceCalculator exists; the provider decides whether calls share one
        // calculator.
        return newInstance(this.priceCalculatorProvider.get());
    }
}

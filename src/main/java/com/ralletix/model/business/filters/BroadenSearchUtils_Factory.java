/*
 * Supplies BroadenSearchUtils objects for dependency injection. get() asks each of the two stored
 * adapter providers for an instance and passes both to newInstance, which calls the constructor,
 * so every call builds a new object. create and the public constructor only store the providers,
 * and nothing is resolved until get() runs.
 */
package com.ralletix.model.business.filters;

import javax.inject.Provider;

public final class BroadenSearchUtils_Factory implements Provider {
    private final Provider<FiltersToParametersAdapter> filtersToParamsAdapterProvider;
    private final Provider<ParametersToFiltersAdapter> paramsToFiltersAdapterProvider;

    public BroadenSearchUtils_Factory(Provider<FiltersToParametersAdapter> filtersToParamsAdapterProvider, Provider<ParametersToFiltersAdapter> paramsToFiltersAdapterProvider) {
        this.filtersToParamsAdapterProvider = filtersToParamsAdapterProvider;
        this.paramsToFiltersAdapterProvider = paramsToFiltersAdapterProvider;
    }

    public static BroadenSearchUtils_Factory create(Provider<FiltersToParametersAdapter> filtersToParamsAdapterProvider, Provider<ParametersToFiltersAdapter> paramsToFiltersAdapterProvider) {
        return new BroadenSearchUtils_Factory(filtersToParamsAdapterProvider, paramsToFiltersAdapterProvider);
    }

    public static BroadenSearchUtils newInstance(FiltersToParametersAdapter filtersToParametersAdapter, ParametersToFiltersAdapter parametersToFiltersAdapter) {
        return new BroadenSearchUtils(filtersToParametersAdapter, parametersToFiltersAdapter);
    }

    @Override
    public BroadenSearchUtils get() {
        // Both providers are queried on every call, so whether adapters are shared between results
        // is decided by those providers, not by this factory.
        return newInstance(this.filtersToParamsAdapterProvider.get(), this.paramsToFiltersAdapterProvider.get());
    }
}

/*
 * Wraps a FeaturedAdDetailLoader running in viewModelScope and answers whether its loaded advert
 * details are empty.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.fads.FeaturedAdsResponse
import unnamed.DateUtils
import unnamed.FeaturedAdDetailBuilder
import unnamed.FeaturedAdDetailLoader
import unnamed.FeaturedAdsDao
import unnamed.StringUtils

class FeaturedAdsAdvertDetailViewModel(
    builder: FeaturedAdDetailBuilder,
    featuredAdsDao: FeaturedAdsDao,
    dateUtils: DateUtils,
    stringUtils: StringUtils,
    app: Application
) : AndroidViewModel(app) {

    var featuredAdDetailLoader: FeaturedAdDetailLoader = FeaturedAdDetailLoader(
        featuredAdsDao,
        builder,
        dateUtils,
        stringUtils,
        scope = viewModelScope
    )

    /**
     * Returns true while the loader is loading, and also when a Loaded response has an empty item
     * list. A Loaded response with items returns false, as does any value that is not Loaded,
     * including no value at all, because the null comparison with true fails.
     */
    fun isAdvertDetailsEmpty(): Boolean {
        return if (!featuredAdDetailLoader.isLoading()) {
            val response = featuredAdDetailLoader.currentValue() as? FeaturedAdsResponse.AdvertDetails.Loaded
            response?.items?.isEmpty() == true
        } else {
            true
        }
    }

}

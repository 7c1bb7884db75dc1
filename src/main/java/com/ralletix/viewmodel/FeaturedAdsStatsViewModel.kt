package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import unnamed.FeaturedAdsStatsBuilder
import unnamed.FeaturedAdsStatsLoader

class FeaturedAdsStatsViewModel(featuredAdsStatsBuilder: FeaturedAdsStatsBuilder, app: Application) : AndroidViewModel(app) {

    /**
     * This is a var and can be replaced by callers.
     */
    var featuredAdsStatsLoader: FeaturedAdsStatsLoader = FeaturedAdsStatsLoader(
        featuredAdsStatsBuilder,
        scope = viewModelScope
    )
}

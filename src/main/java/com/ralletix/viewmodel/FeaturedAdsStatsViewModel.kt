/*
 * Keeps a FeaturedAdsStatsLoader and a FeaturedAdsStatsItems holder, both built from the same
 * FeaturedAdsStatsBuilder, and routes both loading and observing of stats rows to the items
 * holder.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import unnamed.FeaturedAdsStatsBuilder
import unnamed.FeaturedAdsStatsLoader
import unnamed.FeaturedAdsStatsItems
import unnamed.PollResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ralletix.model.business.fads.CampaignStats
import com.ralletix.model.business.fads.StatsType

class FeaturedAdsStatsViewModel(featuredAdsStatsBuilder: FeaturedAdsStatsBuilder, app: Application) : AndroidViewModel(app) {

    var featuredAdsStatsLoader: FeaturedAdsStatsLoader = FeaturedAdsStatsLoader(
        featuredAdsStatsBuilder,
        scope = viewModelScope
    )

    val statsItems = FeaturedAdsStatsItems(featuredAdsStatsBuilder)

    /**
     * Observers receive the rows that statsItems.items publishes after each load call, for as long
     * as the owner is alive.
     */
    fun observeStats(owner: LifecycleOwner, observer: Observer<List<Any>>) =
        statsItems.items.observe(owner, observer)

    fun loadStats(stats: List<CampaignStats>, statsType: StatsType) = statsItems.load(stats, statsType)

    /**
     * Makes the same subscription as observeStats, under a shorter name.
     */
    fun observe(owner: LifecycleOwner, observer: Observer<List<Any>>) = observeStats(owner, observer)

    fun setStats(stats: List<CampaignStats>, statsType: PollResult) = statsItems.load(stats, statsType)
}

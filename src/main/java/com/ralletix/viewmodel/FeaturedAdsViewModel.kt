/*
 * Owns a FeaturedAdsLoader in viewModelScope and exposes it to the featured-ads screens under
 * several accessors, along with paging observers and campaign access. campaignState hands out one
 * MutableLiveData and brings it up to date with the loader's last campaign on each read.
 * updateTopUps sends top-ups through the DAO on the IO dispatcher and, on success, stores the
 * returned campaign in both the loader and that holder.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ralletix.model.business.fads.Campaign
import com.ralletix.model.business.fads.FeaturedAdsResponse
import unnamed.AdvertsBuilder
import unnamed.CampaignBuilder
import unnamed.DateUtils
import unnamed.FeaturedAdsDao
import unnamed.FeaturedAdsLoader
import unnamed.StringUtils
import unnamed.currentValue
import unnamed.isLoading

class FeaturedAdsViewModel(
    private val builder: CampaignBuilder,
    private val featuredAdsAdvertsBuilder: AdvertsBuilder,
    private val featuredAdsDao: FeaturedAdsDao,
    private val dateUtils: DateUtils,
    private val stringUtils: StringUtils,
    app: Application
) :
    AndroidViewModel(app) {

    private var featuredAdsLoader: FeaturedAdsLoader = FeaturedAdsLoader(
        featuredAdsDao,
        builder,
        dateUtils,
        stringUtils,
        featuredAdsAdvertsBuilder,
        scope = viewModelScope
    )

    /**
     * Returns true while the adverts loader is loading, and when a Loaded response has no items. A
     * value that is not Loaded, or no value at all, gives false.
     */
    fun isAdvertsEmpty(): Boolean {
        return if (!featuredAdsLoader.advertsLoader.isLoading()) {
            val response = featuredAdsLoader.advertsLoader.currentValue() as? FeaturedAdsResponse.Adverts.Loaded
            response?.items?.isEmpty() == true
        } else {
            true
        }
    }

    fun getFeaturedAdsLoader() = featuredAdsLoader
    fun getCampaign(): Campaign = featuredAdsLoader.currentCampaign()

    fun cancelAutoTopUps() = featuredAdsLoader.cancelAutoTopUps()

    /** The loader the featured-ads fragments page through. */
    val model: FeaturedAdsLoader get() = featuredAdsLoader

    val featuredAds: FeaturedAdsLoader get() = featuredAdsLoader

    /** The campaign once one is known; no value before. One holder, given the loader's campaign at each read. */
    val campaignState: LiveData<Campaign>
        get() {
            // The identity check skips a repeated setValue, so observers are not notified again
            // with the campaign they already hold. A null lastCampaign leaves the holder
            // unchanged.
            featuredAdsLoader.lastCampaign()?.let { if (it !== campaignHolder.value) campaignHolder.value = it }
            return campaignHolder
        }

    /**
     * Declared after campaignState but initialized with the object, so it exists before any caller
     * can reach that getter.
     */
    private val campaignHolder = MutableLiveData<Campaign>()

    /** What happened on a further page (a failed one). */
    fun observePageEvents(owner: LifecycleOwner, observer: Observer<Any?>) =
        featuredAdsLoader.advertsLoader.observeInfo(owner, observer)

    /** The adverts pages as loaded. */
    fun observePagingData(owner: LifecycleOwner, observer: Observer<Any?>) =
        featuredAdsLoader.advertsLoader.observeResult(owner, observer)

    /** Sends the picked top-ups as the campaign's auto top-ups and keeps the campaign the server answers with. */
    fun updateTopUps(topUps: List<FeaturedAdsResponse.TopUp>) {
        // Read before launching, so the request targets the campaign that is current at call time.
        val campaignId = featuredAdsLoader.currentCampaign().id
        viewModelScope.launch {
            // runCatching turns a thrown DAO error into a failure that is ignored, leaving the
            // loader and holder unchanged. After the IO call, work resumes on viewModelScope's
            // main dispatcher, where the LiveData assignment below is allowed.
            runCatching { withContext(Dispatchers.IO) { featuredAdsDao.updateTopUps(campaignId, topUps) } }
                .onSuccess {
                    featuredAdsLoader.campaign = it
                    campaignHolder.value = it
                }
        }
    }
}

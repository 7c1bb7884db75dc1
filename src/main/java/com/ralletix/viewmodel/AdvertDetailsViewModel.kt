/*
 * Builds one AdvertDetailsLoader from the injected builders, DAOs and helpers, runs it in
 * viewModelScope, and exposes it alongside a LiveData of screen actions. showOfflineError pushes
 * an offline failure into the same loader the details are read from, so observers see it the same
 * way they see a failed load.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralletix.integration.webservice.exception.OfflineException
import com.ralletix.model.business.FailureLoadingAdvertDetails
import unnamed.AdvertDao
import unnamed.AdvertDetailsLoader
import unnamed.ConnectivityChecker
import unnamed.EcommerceHelper
import unnamed.ImageLoader
import unnamed.LastViewedAdvertDao
import unnamed.OfferedDetailsBuilder
import unnamed.PaletteHelper
import unnamed.SearchListRepository
import unnamed.SessionManager
import unnamed.WantedDetailsBuilder

/**
 * ViewModel for the advert details.
 */
class AdvertDetailsViewModel(
    advertDao: AdvertDao,
    wantedDetailsBuilder: WantedDetailsBuilder,
    offeredDetailsBuilder: OfferedDetailsBuilder,
    searchListRepository: SearchListRepository,
    lastViewedAdvertDao: LastViewedAdvertDao,
    ecommerceHelper: EcommerceHelper,
    connectivityChecker: ConnectivityChecker,
    sessionManager: SessionManager,
    paletteHelper: PaletteHelper,
    app: Application,
    imageLoader: ImageLoader
) : AndroidViewModel(app) {

    /**
     * Named arguments keep the many same-scoped dependencies from being swapped if the loader's
     * parameter order differs from this list.
     */
    val advertDetailsLoader = AdvertDetailsLoader(
        scope = viewModelScope,
        paletteHelper = paletteHelper,
        imageLoader = imageLoader,
        wantedDetailsBuilder = wantedDetailsBuilder,
        offeredDetailsBuilder = offeredDetailsBuilder,
        searchListRepository = searchListRepository,
        lastViewedAdvertDao = lastViewedAdvertDao,
        ecommerceHelper = ecommerceHelper,
        advertDao = advertDao,
        connectivityChecker = connectivityChecker,
        sessionManager = sessionManager
    )

    /**
     * Feeds the loader a FailureLoadingAdvertDetails that wraps a new OfflineException, with no
     * connectivity check here, so the caller decides when the device counts as offline.
     */
    fun showOfflineError() {
        advertDetailsLoader.update(
            FailureLoadingAdvertDetails(
                OfflineException()
            )
        )
    }

    /** The user's actions on the details screen (a sent message, a tapped row), for the screen to take. */
    val actions = androidx.lifecycle.MutableLiveData<unnamed.ScreenAction>()
}

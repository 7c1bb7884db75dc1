/*
 * Fetches Play in-app review info in the background and keeps it for the screen to launch the
 * review flow. launchRequestReview starts a request on the IO dispatcher only while no info is
 * cached. A failed request is logged and leaves the info null, so a later call tries again.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.ralletix.model.business.AppDispatchers
import unnamed.ErrorLogger as Logger
import unnamed.instance
import unnamed.logError
import com.ralletix.model.data.dao.EventsDao
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.ReviewError

class InAppReviewViewModel(app: Application, val eventsDao: EventsDao, private val dispatchers: AppDispatchers): AndroidViewModel(app) {

    /**
     * Lazy, so no review manager is created until the first request runs.
     */
    private val reviewManager by lazy { ReviewManagerFactory.create(app) }
    /** Failures of the review launch, for the screen to report. */
    val errors = MutableSharedFlow<ReviewError>(extraBufferCapacity = 1)

    /**
     * Written from the IO coroutine. It stays null until a request succeeds.
     */
    var reviewInfo: ReviewInfo? = null
        set

    fun launchRequestReview() {
        // A held info skips the request entirely; any null, including one left by a failure,
        // launches a new one.
        if(reviewInfo == null)
            dispatchers.io.let { viewModelScope.launch(it) { reviewInfo = requestReview() } }
    }

    // failures are logged and give no review info
    private suspend fun requestReview(): ReviewInfo? = try {
        reviewManager.requestReview()
    }
    catch (e: Exception) {
        Logger.instance().logError("requestReview", e)
        null
    }

}

package com.ralletix.ui.postAdvertSheet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import unnamed.LiveEvent

/**
 * # Post Advert Sheet Shared state
 *
 * The class allows to share some state information between different clients.
 * */
class PostAdvertSheetSharedViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * One action stream per instance; clients share state only when they obtain the same view
     * model instance.
     */
    val sharedState: LiveEvent<PostAdvertSheetState.Action> = LiveEvent()
}

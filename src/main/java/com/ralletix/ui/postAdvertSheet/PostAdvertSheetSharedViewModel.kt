package com.ralletix.ui.postAdvertSheet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import unnamed.LiveEvent as m76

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
    val sharedState: m76<PostAdvertSheetState.Action> = m76()
}

package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/** A content screen's view model; its loader builds the rows. */
class ContentViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val contentLoader: BoostBinding,
) : AndroidViewModel(application)

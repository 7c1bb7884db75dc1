package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The conversation-selection view model the conversation screens share through their activity. */
class InboxViewModel(application: Application) : AndroidViewModel(application)

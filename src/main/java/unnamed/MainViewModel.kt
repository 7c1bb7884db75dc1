package unnamed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ralletix.model.business.ConversationInfo
import com.ralletix.model.business.Session
import com.ralletix.model.data.dao.EventsDao

/**
 * The main activity's view model: turns the launch intent, later intents and the results of the
 * screens it starts into [MainEvent]s for the activity.
 */
class MainViewModel(app: Application) : AndroidViewModel(app) {

    private val events = LiveEvent<MainEvent>()

    fun observeUserRefresh(owner: LifecycleOwner, observer: Observer<in MainEvent>) = events.observe(owner, observer)

    fun processOnIntent(intent: Intent) = open(intent)

    fun processOnNewIntent(intent: Intent) = open(intent)

    /**
     * Args handed back by a screen open on the home tab.
     */
    fun dispatch(event: ArgsResultEvent) {
        val args = event.args ?: return
        events.setValue(OpenHome(args))
    }

    /**
     * A signed-in user who has not granted the notification permission is asked for it, once on
     * this device (marked shown before it is sent).
     */
    fun onSessionChanged(session: Session?) {
        if (session == null || PermissionRequest(getApplication(), 1).isGranted()) return
        val preferences = EventsDao(getApplication()).preferences()
        val key = promptShownKey(AppPrompt.NOTIFICATIONS)
        if (preferences.getBoolean(key, false)) return
        preferences.edit().putBoolean(key, true).apply()
        events.setValue(RequestNotificationPermission)
    }

    /**
     * A push notification names the screen it opens in "requested_fragment_tag".
     */
    private fun open(intent: Intent) {
        when (intent.getStringExtra("requested_fragment_tag")) {
            "ConversationFragmentTag" ->
                events.setValue(OpenConversations(intent.getSerializableExtra(ConversationInfo.TAG) as ConversationInfo?))
            "ConversationListFragmentTag" -> events.setValue(OpenConversations(null))
            "UpgradeFragmentTag" -> events.setValue(OpenAccount(null))
        }
    }
}

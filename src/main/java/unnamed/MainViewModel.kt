package unnamed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ralletix.model.business.ConversationInfo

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

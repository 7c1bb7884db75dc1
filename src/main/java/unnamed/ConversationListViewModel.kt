/*
 * Android view model that builds one ConversationDelegate from its data sources, session and
 * notification helpers, saved state and application, and exposes it with an image loader.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class ConversationListViewModel(
    conversationListDao: MessageDao,
    userDao: UserDao,
    messageDao: MessageDao,
    sessionManager: SessionManager,
    builder: ConversationBuilder,
    app: Application,
    notificationUtils: NotificationUtils,
    savedStateHandle: SavedStateHandle,
    @JvmField val imageLoader: DrawableImageLoader,
) : AndroidViewModel(app) {

    /**
     * The delegate gets this view model's viewModelScope, so coroutines it starts there are
     * cancelled when this view model is cleared.
     */
    @JvmField
    val conversationDelegate = ConversationDelegate(
        notificationUtils,
        conversationListDao,
        userDao,
        messageDao,
        sessionManager,
        builder,
        app,
        this.viewModelScope,
        savedStateHandle,
    )
}

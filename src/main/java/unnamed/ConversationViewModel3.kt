/*
 * Hosts a ConversationViewModel inside an AndroidViewModel and passes it the injected DAOs,
 * session, config and permission dependencies. It also passes viewModelScope, so the inner model's
 * coroutines are cancelled when this view model is cleared.
 */
package unnamed

import android.app.Application
import android.view.animation.Animation
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class ConversationViewModel3(
    val imageLoader: DrawableImageLoader,
    val animation: Animation,
    app: Application,
    savedStateHandle: SavedStateHandle,
    advertsDao: AccountDao,
    singleAdvertDao: DependencyHolder,
    conversationDao: AccountDao,
    conversationsListDao: ConversationMessageApi,
    sessionManager: SessionManager2,
    messageDao: ConversationMessageApi,
    userDao: ConfigReader,
    conversationBuilder: ConversationScreenBuilder,
    emailUtils: FeatureManager,
    notificationsPermission: PermissionRequest,
    remoteConfig: RemoteConfigReader,
    eventsDao: FeatureManager,
) : AndroidViewModel(app) {
    /**
     * Arguments are positional, so their order must follow ConversationViewModel's constructor
     * rather than this class's parameter list. Several share a type (AccountDao,
     * ConversationMessageApi, FeatureManager), so a swap would still compile.
     */
    val interactor = ConversationViewModel(
        savedStateHandle,
        conversationBuilder,
        conversationDao,
        conversationsListDao,
        advertsDao,
        singleAdvertDao,
        userDao,
        sessionManager,
        emailUtils,
        messageDao,
        notificationsPermission,
        eventsDao,
        remoteConfig,
        this.viewModelScope,
    )

    /** What the screen's host hands the conversation (the info it loaded). */
    val actions = LiveEvent<Any>()

    /** Drops the photos picked for an attachment that are not sent yet. */
    fun cancelPhotoSelection(screen: PhotoSelectionScreen) = interactor.cancelPhotoSelection(screen)
}

package unnamed

import android.app.Application

/** The row builder of the conversation screen, as the view-model component makes it. */
class InboxViewModel2(
    val application: Application,
    val dateUtils: DateUtils,
    val formViewModel: AdvertFormViewModel,
    val errorMapper: AuthErrorMapper,
    val sessionManager: SessionManager2,
    val backoff: Backoff,
    val featureManager: FeatureManager,
) : ConversationListUiBuilder(application, errorMapper)

package unnamed

import android.app.Application

/** The row builder of the who-is-interested screen. */
class InboxViewModel4(
    val application: Application,
    val errorMapper: AuthErrorMapper,
    val displayHelper: AdvertDisplayHelper,
    val dateUtils: DateUtils,
    val featureManager: FeatureManager,
    val typesConverter: TypesConverter,
    val sessionManager: SessionManager2,
)

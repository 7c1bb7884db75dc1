package unnamed

import android.app.Application

/** The app's notification service, one per application (provider 13). */
class NotificationService(val application: Application)

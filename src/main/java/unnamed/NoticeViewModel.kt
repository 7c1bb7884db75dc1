package unnamed

import android.app.Application

/** A screen showing a notice the user can dismiss; dismissing it is sent as an event. */
abstract class NoticeViewModel(app: Application) : ScreenEventsViewModel(app)

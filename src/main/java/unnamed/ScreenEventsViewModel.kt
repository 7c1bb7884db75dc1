package unnamed

import android.app.Application

/** A screen view model that posts state updates and one-off events (through BaseViewModel2's updateState/sendEvent). */
abstract class ScreenEventsViewModel(app: Application) : BaseViewModel(app)

package unnamed

import android.app.Application

/** A screen saving a filter (SuspendAction 7): its draft's save state, and confirming once saved. */
abstract class FilterViewModel4(app: Application) : ScreenEventsViewModel(app) {
    abstract val draft: Any?

    abstract fun confirm()
}

package unnamed

import android.app.Application

/** A request flow that starts over (SuspendAction 18): its draft, the factory of fresh drafts, and the step it moves to. */
abstract class FilterViewModel6(app: Application) : ScreenEventsViewModel(app) {
    abstract val draft: Any?
    abstract val source: Any?

    abstract fun moveTo(step: RequestStep)
}

/*
 * One function object serves many call sites, each fixed to a single behaviour by its integer
 * action. Ids 0 to 10 cast the argument to AnalyticsListener, fire one tracking call and return
 * Unit. Later ids either read a field from a typed holder or map a Throwable to a fixed error
 * result.
 */
package unnamed

// The action id picks which of the small callbacks below is run on the argument.
class AnalyticsActionDispatcher(val action: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts first, so an argument of the wrong type fails at the cast instead of
     * reaching the callback.
     */
    override fun invoke(p1: Any?): Any? = when (action) {
        0 -> {
            (p1 as AnalyticsListener).trackSaveClicked()
            Unit
        }
        1 -> {
            (p1 as AnalyticsListener).trackHideClicked()
            Unit
        }
        2 -> {
            (p1 as AnalyticsListener).trackShareClicked()
            Unit
        }
        3 -> {
            (p1 as AnalyticsListener).trackContactClicked()
            Unit
        }
        4 -> {
            (p1 as AnalyticsListener).trackCallClicked()
            Unit
        }
        5 -> {
            (p1 as AnalyticsListener).trackEmailClicked()
            Unit
        }
        6 -> {
            (p1 as AnalyticsListener).trackMessageClicked()
            Unit
        }
        7 -> {
            (p1 as AnalyticsListener).trackUpgradeClicked()
            Unit
        }
        8 -> {
            (p1 as AnalyticsListener).trackFilterClicked()
            Unit
        }
        9 -> {
            (p1 as AnalyticsListener).trackSortClicked()
            Unit
        }
        10 -> {
            (p1 as AnalyticsListener).trackMapClicked()
            Unit
        }
        // Id 11 unwraps the id; 18 to 20 and 23 to 24 likewise return one field.
        11 -> (p1 as IdHolder).id
        // Only this branch keeps the Throwable inside its result; branch 14 also passes it on.
        12 -> FailureResult(p1 as Throwable)
        13 -> {
            // The cast only checks the type; the value returned ignores the error.
            p1 as Throwable
            LoadError.GENERIC
        }
        14 -> {
            p1 as Throwable
            RequestError(p1)
        }
        15 -> {
            p1 as Throwable
            Unit
        }
        16 -> {
            p1 as Throwable
            ActionError
        }
        17 -> {
            p1 as Throwable
            ActionError
        }
        18 -> (p1 as ItemWrapper).item
        19 -> (p1 as TypedEntry).value
        20 -> (p1 as TypedEntry).type
        21 -> {
            p1 as Throwable
            FetchError
        }
        // The nullable cast lets null through, so this branch never fails on null input.
        22 -> {
            p1 as UiEvent?
            Unit
        }
        23 -> (p1 as TypedOption).value
        24 -> (p1 as TypedOption).type
        25 -> {
            p1 as Throwable
            SyncError
        }
        26 -> {
            p1 as Throwable
            UpdateError
        }
        27 -> {
            p1 as Throwable
            UpdateError
        }
        28 -> {
            p1 as Throwable
            SubmitError
        }
        else -> {
            // Every id above 28 lands here.
            p1 as Throwable
            ResultError
        }
    }
}

/*
 * Abstract base for the email-change screen; a companion helper forwards the building of dialog
 * state to the instance.
 */
package unnamed

import android.app.Application
import java.time.LocalDate

/** A screen changing the account's email (SuspendAction 9): the typed email, the service and the dialog shown. */
abstract class FilterViewModel5(app: Application) : ScreenEventsViewModel(app) {
    abstract val draft: Any?
    abstract val source: Any?
    abstract val userToken: Any?
    abstract val sessionManager: Any?

    abstract fun withDialog(state: Any?): Any

    /**
     * Builds the dialog state from its flags, the picked date and mask; each subclass decides the
     * result, which may be null.
     */
    abstract fun dialogState(
        loading: Boolean,
        visible: Boolean,
        cancelable: Boolean,
        date: LocalDate?,
        success: Boolean,
        mask: Int
    ): Any?

    companion object {
        // Calls the instance's own dialogState with the same arguments.
        fun dialogState(
            viewModel: FilterViewModel5,
            loading: Boolean,
            visible: Boolean,
            cancelable: Boolean,
            date: LocalDate?,
            success: Boolean,
            mask: Int
        ): Any? = viewModel.dialogState(loading, visible, cancelable, date, success, mask)
    }
}

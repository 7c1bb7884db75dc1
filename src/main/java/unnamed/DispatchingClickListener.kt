/*
 * Handles clicks for an ExternalLinksDialog, and the type given at construction picks the action.
 * Type 0 only dismisses the dialog, type 1 sends FirstActionEvent through the view model's cache,
 * and any other type sends SecondActionEvent.
 */
package unnamed

import android.view.View

class DispatchingClickListener(val owner: ExternalLinksDialog, val type: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val owner = owner
                owner.dismiss()
            }
            1 -> {
                val owner = owner
                // The cast throws ClassCastException if the dialog's view model is not an
                // AppComponent2. In that case nothing is sent and the dialog stays open.
                val viewModel = owner.viewModel.value as AppComponent2
                val result = FirstActionEvent
                viewModel.cache.send(result)
                owner.dismiss()
            }
            else -> {
                val owner = owner
                val viewModel = owner.viewModel.value as AppComponent2
                val result = SecondActionEvent
                viewModel.cache.send(result)
                owner.dismiss()
            }
        }
    }
}

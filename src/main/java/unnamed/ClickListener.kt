/*
 * Handles clicks for an AdvertDetailsFragment, with index choosing the behaviour. Index 0 sends
 * the trimmed new-message text to the view model, index 1 launches a ViewClickTask in the view
 * scope, and any other index maps the clicked view to its adapter item and sends that item's
 * action.
 */
package unnamed

import android.text.Editable
import unnamed.AdvertViewModel4 as AdvertDetailsViewModel
import android.view.View
import com.ralletix.ui.screen.AdvertDetailsFragment

class ClickListener(
    val fragment: AdvertDetailsFragment,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val fragment = fragment
                val viewModel: AdvertDetailsViewModel = fragment.getAdvertViewModel()
                // binding!! throws if the binding is null, for example after the fragment's view
                // is gone.
                val textNullable: Editable? = (fragment.binding!! as AdvertDetailsBinding).txtNewMessage.text
                // Null text stays null rather than becoming an empty string; "  hi " is sent as
                // "hi".
                val trimmed: String? = textNullable?.toString()?.trim()
                viewModel.onAction(ScreenAction2(SubmitTextAction(trimmed)))
            }
            1 -> fragment.launchInViewScope(ViewClickTask(fragment, view, null))
            else -> {
                val fragment = fragment
                // This branch requires a non-null view and throws otherwise.
                val clickedView: View = view!!
                // Fails early if the adapter has not been set up yet.
                fragment.detailsAdapter
                val itemForView: Identifiable2? =
                    ListAdapter.findItemForView(clickedView) as? Identifiable2
                // Views that do not map to an Identifiable2 item are ignored.
                if (itemForView != null) {
                    val viewModel: AdvertDetailsViewModel = fragment.getAdvertViewModel()
                    val action: Action = itemForView.toAction()
                    viewModel.onAction(ScreenAction2(action))
                }
            }
        }
    }
}

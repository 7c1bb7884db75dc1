/*
 * Handles clicks on a profile screen in one of two roles chosen by type. Type 0 dispatches a
 * logo-click action through the view model's event dispatcher, and any other type opens the
 * picture gallery at the clicked picture.
 */
package unnamed

import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.ProfileFragment
import com.ralletix.model.business.Picture

class ProfileClickListener(
    private val fragment: ProfileFragment,
    private val type: Int
) : View.OnClickListener {

    private fun onLogoClick() {
        val event = ActionEvent(ProfileAction2.LOGO_CLICK)
        val dispatcher = fragment.profileViewModel.eventDispatcher
        dispatcher.dispatch(DispatchEventLambda(event, dispatcher, null, 27))
    }

    private fun onPictureClick(view: View) {
        // The view must carry a Boolean under this tag, or the cast throws. Clicks before the
        // picture has loaded do nothing.
        val loaded = view.getTag(R.id.loaded_tag) as Boolean
        if (loaded) {
            // Null when the view is not inside a list item, in which case the click is ignored.
            val itemView = fragment.layoutManager.findContainingItemView(view)
            if (itemView != null) {
                val position = fragment.layoutManager.getPosition(itemView)
                val picture = fragment.picturesAdapter.getItemAt(position) as Picture?

                if (picture == null || !picture.cached) {
                    // Passes the adapter's current list, converted by CollectionUtils2.toList,
                    // with the clicked position as the start index.
                    PictureGalleryNavigator.open(
                        fragment,
                        fragment.picturesAdapter.currentList.run(CollectionUtils2::toList),
                        position,
                        1,
                        fragment.picturesAdapter.profileId,
                        false
                    )
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (type) {
            TYPE_LOGO -> onLogoClick()
            else -> onPictureClick(view)
        }
    }

    companion object {
        private const val TYPE_LOGO = 0
    }
}

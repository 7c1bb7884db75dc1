/*
 * Handles clicks for two screens and picks the branch by the target's runtime type. A
 * RatingDialogFragment goes to onRatingClick, and any other target is treated as a
 * SwitchCountryFragment. On the country screen, kind 0 dismisses the fragment. Any other kind
 * finds the badge item behind the clicked view and launches a country switch coroutine on the view
 * model's countries handler.
 */
package unnamed

import android.view.View

/**
 * Serves the country switch screen and the rating dialog: the fragment's type picks the branch.
 */
class ClickHandler2(val target: Any, val kind: Int) : SelectCountryClickListener {
    override fun onClick(view: View?) {
        if (target is RatingDialogFragment) {
            onRatingClick(target, kind)
            return
        }
        // A target of any other type throws ClassCastException here.
        val fragment = target as SwitchCountryFragment
        when (kind) {
            0 -> fragment.dismiss()
            else -> {
                // Non-zero kinds need a view, so a null view throws NullPointerException.
                val clickedView = view!!
                // Reading the lateinit adapter fails fast while the list is not set up
                fragment.adapter
                // If no item is found, type is null and no branch matches, so nothing launches.
                val type = (ListAdapter.findItemForView(clickedView) as BadgeItem2?)?.id
                when (type) {
                    // The three branches differ only in the integer passed to
                    // CountrySwitchCoroutine.
                    ItemTypes.UNITED_STATES -> {
                        val handler = fragment.viewModel.countries
                        CoroutineLaunchers.launchSafely(handler, null, CountrySwitchCoroutine(handler, null, 2), ErrorHandlerFactoryAlt(4), 1)
                    }
                    ItemTypes.FRANCE -> {
                        val handler = fragment.viewModel.countries
                        CoroutineLaunchers.launchSafely(handler, null, CountrySwitchCoroutine(handler, null, 3), ErrorHandlerFactoryAlt(4), 1)
                    }
                    ItemTypes.UNITED_KINGDOM -> {
                        val handler = fragment.viewModel.countries
                        CoroutineLaunchers.launchSafely(handler, null, CountrySwitchCoroutine(handler, null, 1), ErrorHandlerFactoryAlt(4), 1)
                    }
                }
            }
        }
    }

    private fun onRatingClick(fragment: RatingDialogFragment, type: Int) {
        when (type) {
            // Kind 0 records a rating, marks the app rated and opens the store before closing.
            // Every other kind only records a dismissal and closes.
            0 -> {
                fragment.trackOnDismiss = false

                fragment.trackRating(ScreenEvent3.RATED)

                fragment.eventsDao.markAppRated()

                fragment.ratingHelper.openPlayStore()

                fragment.dismiss()
            }

            else -> {
                fragment.trackOnDismiss = false

                fragment.trackRating(ScreenEvent3.DISMISSED)

                fragment.dismiss()
            }
        }
    }
}

package unnamed

import android.view.View

/**
 * Type 0 records a rating. Any other type only dismisses. Both branches clear trackDismiss before
 * calling dismiss().
 */
class ClickHandler2(private val fragment: RatingDialogFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                fragment.trackDismiss = false

                fragment.logRatingEvent(ScreenEvent.RATED)

                fragment.eventsDao.markAppRated()

                fragment.appRating.recordRating()

                fragment.dismiss()
            }

            else -> {
                fragment.trackDismiss = false

                fragment.logRatingEvent(ScreenEvent.DISMISSED)

                fragment.dismiss()
            }
        }
    }
}

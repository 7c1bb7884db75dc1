package unnamed

import android.content.DialogInterface

/** Kind 0: the rating dialog was cancelled (back or outside tap); it is recorded as dismissed once. */
class RatingDialogListener(private val fragment: RatingDialogFragment, private val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        when (kind) {
            else -> {
                fragment.trackOnDismiss = false
                fragment.trackRating(ScreenEvent3.DISMISSED)
            }
        }
    }
}

/*
 * Listens for the back key on one of two rating dialogs, chosen by kind: kind 0 treats the owner
 * as RatingDialogFragment, any other kind as RatingDialogFragment2. On back release it clears the
 * owner's dismiss-tracking flag and records a DISMISS rating directly.
 */
package unnamed

import android.content.DialogInterface
import android.view.KeyEvent
import unnamed.BaseBottomSheetFragment as BottomSheetBase

/**
 * Key listener tracking a back press that dismisses one of the rating dialogs.
 */
class DialogKeyListener(
    private val owner: BottomSheetBase,
    private val kind: Int
) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val owner1 = owner as RatingDialogFragment

                // Action 1 is KeyEvent.ACTION_UP, so only the release counts; returning false
                // leaves the key unconsumed for default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && 1 == event?.action) {
                    owner1.trackOnDismiss = false
                    owner1.trackRating(RatingResult.DISMISS)
                }
                return false
            }
            else -> {
                val owner2 = owner as RatingDialogFragment2

                if (keyCode == KeyEvent.KEYCODE_BACK && 1 == event?.action) {
                    owner2.trackDismiss = false
                    owner2.logRatingEvent(RatingResult.DISMISS)
                }
                return false
            }
        }
    }
}

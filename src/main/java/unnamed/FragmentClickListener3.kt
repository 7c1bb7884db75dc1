/*
 * Handles clicks on the contact sheet. Kind 0 only closes it; any other kind tracks
 * ContactPhoneButton and sends SendContactPhoneIntent to the view model, and then closes the
 * sheet.
 */
package unnamed

import android.view.View

internal class FragmentClickListener(
    val owner: ContactBottomSheet, val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                owner.dismissSheet()
            }
            else -> {
                owner.tracker().track(ContactPhoneButton)
                owner.viewModel.events.send(SendContactPhoneIntent)
                owner.dismissSheet()
            }
        }
    }
}

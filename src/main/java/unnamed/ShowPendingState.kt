package unnamed

import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * Shows the picker's date as still pending: confirming is held off (the confirm button disabled)
 * until the user picks a date, on which the picker enables it again.
 */
fun MaterialDatePicker<*>.showPendingState() {
    view?.findViewById<View>(com.google.android.material.R.id.confirm_button)?.isEnabled = false
}

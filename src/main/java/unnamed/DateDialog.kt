/*
 * Builds a platform date picker preset to the current date; with a null listener, no date-set
 * callback is attached here.
 */
package unnamed

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/** A date picker, opened on today. */
class DateDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        // Calendar.MONTH is zero-based, the form DatePickerDialog expects, so no adjustment is
        // needed.
        return DatePickerDialog(
            requireContext(), null,
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
        )
    }
}

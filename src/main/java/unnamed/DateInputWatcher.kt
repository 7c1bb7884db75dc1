package unnamed

import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat

/** A date field's checker: shows the expected format on [textInputLayout] and tells [onInvalidDate]. */
class DateInputWatcher(
    @JvmField val textInputLayout: TextInputLayout,
    @JvmField val dateFormat: DateFormat,
    @JvmField val onInvalidDate: Runnable,
)

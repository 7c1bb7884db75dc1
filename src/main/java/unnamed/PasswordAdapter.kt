package unnamed

import android.content.Context
import com.ralletix.spareroomuk.R

/** The password sheet's rows: the new password, then the new password again. */
class PasswordAdapter(context: Context, listener: PasswordItemListener) : TextRowsAdapter(
    context,
    listOf(R.string.new_password, R.string.confirm_new_password),
    PASSWORD,
    { "" },
    { row, value -> if (row == 0) listener.passwordChanged(value) else listener.passwordConfirmationChanged(value) },
)

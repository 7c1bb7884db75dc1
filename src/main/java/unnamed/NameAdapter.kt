package unnamed

import android.content.Context
import com.ralletix.spareroomuk.R

/** The name sheet's rows: first name, then last name. */
class NameAdapter(context: Context, listener: NameItemListener) : TextRowsAdapter(
    context,
    listOf(R.string.first_name, R.string.last_name),
    TEXT,
    { if (it == 0) listener.firstName else listener.lastName },
    { row, value -> if (row == 0) listener.firstNameChanged(value) else listener.lastNameChanged(value) },
)

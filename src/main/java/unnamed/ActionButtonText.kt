package unnamed

import android.widget.TextView
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.ActionButton

/** The button's title. */
var ActionButton.text: CharSequence?
    get() = findViewById<TextView>(R.id.txtTitle)?.text
    set(value) = setTitle(value?.toString())

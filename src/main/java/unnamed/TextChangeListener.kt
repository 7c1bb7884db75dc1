package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.stripe.android.view.StripeEditText

/** Text watcher whose kind picks how its target hears of a change: 1 = a card field of [CardFieldsViewHolder]. */
open class TextChangeListener(val target: Any?, val kind: Int, val field: StripeEditText?) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            1 -> (target as CardFieldsViewHolder).onTextChanged(s?.toString().orEmpty(), field!!)
        }
    }
}

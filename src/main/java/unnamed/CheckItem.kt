package unnamed

import com.ralletix.spareroomuk.R

/** A row with a tick in front of its text, e.g. a check the account has passed. */
object CheckItem {
    fun create(text: String): BulletItem = BulletItem(R.drawable.ic_checkmark, text)
}

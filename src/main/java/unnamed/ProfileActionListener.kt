package unnamed

import android.view.View

/** Reports the primary (0) or secondary (1) action key of a profile info row to the adapter's onClick callback. */
class ProfileActionListener(
    private val adapter: MultiTypeAdapter2,
    private val item: Info,
    private val which: Int,
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        val key = if (which == 0) item.info.primaryActionKey else item.info.secondaryActionKey
        val onClick = adapter.secondary as (Any) -> Unit
        if (key != null) onClick(key)
    }
}

package unnamed

import android.view.View

/**
 * The card form's clicks: kind 0 closes the form, 1 confirms it (saving, with the loading shown);
 * kind 2 is a row of the form acted on.
 */
internal class FragmentCallback(private val fragment: CardFormFragment, val kind: Int) : View.OnClickListener, (Any?) -> Unit {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.finish()
            1 -> {
                fragment.setLoading(true)
                fragment.viewModel.clickSave()
            }
        }
    }

    override fun invoke(item: Any?) {
        fragment.viewModel.onItemChanged(item)
    }
}

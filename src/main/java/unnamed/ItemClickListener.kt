/*
 * Click handler whose type picks the action: 0 dismisses the owner. Other types read the clicked
 * item's id and retry or discard through the primary view model.
 */
package unnamed

import android.view.View

internal class ItemClickListener(
	private val owner: ActionRequiredFragment,
	private val type: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		val viewType = type

		when(viewType) {
			0 -> owner.dismiss()
			else -> {
				val action = (ListAdapter.findItemForView(view) as FilterItem?)?.id

				if (action is RetryAction) {
					owner.primaryViewModel.retry()
				} else if (action is DiscardAction) {
					owner.primaryViewModel.discard()
				}
			}
		}

	}
}

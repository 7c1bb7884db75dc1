/*
 * Observes results for an add-label bottom sheet, with kind choosing the behaviour. Kind 0 gives
 * the items of a SuccessResult3 to the sheet's list adapter, with a DispatchRunnable carrying the
 * result as the commit callback. Any other kind first ends the loading state. Then each of two
 * success types posts its own event to the shared view model's cache and dismisses the sheet, and
 * each of two failure types shows its message in a snackbar on the sheet's coordinator.
 */
package unnamed

import androidx.coordinatorlayout.widget.CoordinatorLayout

class ConsumerAdapter(
    private val owner: AddLabelBottomSheet,
    val kind: Int,
) : EventConsumer2 {
    override fun onChanged(input: Any?) {
        // The input must be a ResultBase; any other value throws a ClassCastException.
        val result = input as ResultBase
        when (kind) {
            0 -> {
                val sheet = owner
                if (result is SuccessResult3) {
                    val success = result as SuccessResult3
                    val adapter = sheet.adapter
                    // Without an adapter the result is dropped and nothing is shown.
                    if (adapter != null) {
                        adapter.submitList(success.items, DispatchRunnable(sheet, 29, success))
                    }
                }
            }

            else -> {
                val sheet = owner
                sheet.setLoading(false)
                // Result types other than the four checked here only turn loading off.
                if (result is SuccessResult5) {
                    val success = result as SuccessResult5
                    val value = (sheet.sharedViewModel as AppViewModel)
                    val event = LabelCreatedEvent(success.label)
                    value.cache.post(event)
                    sheet.dismiss()
                } else if (result is Failure3) {
                    val message = result.message
                    // This step requires the sheet's binding to be set when a failure arrives.
                    val binding = sheet.binding!!
                    val coordinator: CoordinatorLayout = (binding as SingleLabelBottomSheetBinding).coordinator
                    SavedSearchKind.showSnackbar(coordinator, message, null, null, false)
                } else if (result is SuccessResult7) {
                    val success = result as SuccessResult7
                    val value = (sheet.sharedViewModel as AppViewModel)
                    val event = LabelItem2(success.label)
                    value.cache.post(event)
                    sheet.dismiss()
                } else if (result is Failure4) {
                    val message = result.message
                    val binding = sheet.binding!!
                    val coordinator: CoordinatorLayout = (binding as SingleLabelBottomSheetBinding).coordinator
                    SavedSearchKind.showSnackbar(coordinator, message, null, null, false)
                }
            }
        }
    }
}

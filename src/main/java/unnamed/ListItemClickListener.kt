/*
 * Click handler for the labels bottom sheet, with mode choosing its behaviour. Modes 0 to 2 are
 * fixed actions: dispatch PrimaryLabelsAction to the labels store, open SingleLabelBottomSheet
 * with a null label, or dismiss the sheet. Any other mode looks up the clicked list item. For an
 * action item it toggles the label, and for a user label it opens that label's sheet or its
 * conversations options, depending on which icon was tapped.
 */
package unnamed

import android.view.View
import com.ralletix.spareroomuk.R

class ListItemClickListener(
    val fragment                : LabelsBottomSheetFragment,
    val mode                    : Int
) : PricingSpaceItemViewHolder {
    override fun onClick(view:View?){
        when(mode) {
            0->{
                val viewModel = fragment.labelsViewModel
                val event = LabelsEvent(PrimaryLabelsAction)
                val store = viewModel.store
                // The event is dispatched only once the store has a state. Before that, the click
                // does nothing.
                if (store.state != null) {
                    store.launchBlock(StoreEventBlock(event, store, null, 7))
                }
            }
            1->{
                val args = SingleLabelArgs(null)
                val sheet: BottomSheetDialogBase = SingleLabelBottomSheet()
                sheet.putArgs(args, null)
                sheet.showFor(fragment, "SingleLabelBottomSheet")
            }
            2->{fragment.dismiss()}
            else->{
                view!!
                // Without an adapter no item is resolved, so null matches neither branch below and
                // the click is ignored.
                val adapter: ThisItem? = if (fragment.adapter != null){
                    ItemsAdapter.getItemFromView(view) as ThisItem?
                } else {
                    null
                }
                // Items that are neither ActionItemA nor UserLabel are ignored.
                when(adapter){
                    is ActionItemA -> {
                        val labelId = adapter.labelId
                        // Checked labels are toggled with variant 1, unchecked ones with variant 0
                        if (adapter.checked) {
                            val viewModel = fragment.labelsViewModel
                            val store = viewModel.store
                            store.launchBlock(LabelToggleBlock(store, labelId, null, 1))
                        } else {
                            val viewModel = fragment.labelsViewModel
                            val store = viewModel.store
                            store.launchBlock(LabelToggleBlock(store, labelId, null, 0))
                        }
                    }
                    is UserLabel   -> {
                        // Clicks on other views of a user label row do nothing.
                        when (view.id){
                            R.id.imgRightIconSecondary -> {
                                val args = SingleLabelArgs(adapter.label)
                                val sheet: BottomSheetDialogBase = SingleLabelBottomSheet()
                                sheet.putArgs(args, null)
                                sheet.showFor(fragment, "SingleLabelBottomSheet")
                            }
                            R.id.imgRightIconPrimary -> {
                                val labelId = adapter.label.id
                                val args = ConversationsOptionsArgs(LabelFilter(labelId), null)
                                val sheet: BottomSheetDialogBase = ConversationsOptionsBottomSheet()
                                sheet.putArgs(args, null)
                                sheet.showFor(fragment, "ConversationsOptionsBottomSheet")
                            }
                        }
                    }
                }
            }
        }
    }
}

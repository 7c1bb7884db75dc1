/*
 * Handles clicks in the add-label bottom sheet, with kind choosing the action. Kind 0 dismisses
 * the sheet, 1 clears the name field, 2 saves the typed name, and any other kind applies a tapped
 * color. Saving checks the sheet's label argument. Without one, it launches a create task on the
 * view model's label store. With one, it launches an update task for that label's id. Both tasks
 * carry the selected color. A blank name puts an error on the input layout and launches nothing.
 */
package unnamed

import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.ColorItem

class LabelEditClickListener(
    val fragment: AddLabelBottomSheet,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
        0 -> {
            fragment.dismiss()
        }
        1 -> {
            val binding = fragment.binding!! as SingleLabelBottomSheetBinding
            binding.txtInputEditText.setText(null)
        }
        2 -> {
            val label = fragment.getArgs().label
            var name: String
            if (label == null) {
                val binding = fragment.binding!! as SingleLabelBottomSheetBinding
                val text = binding.txtInputEditText.text
                // A null editable counts as empty text, so it takes the blank-name error path
                // below.
                name = text?.toString() ?: ""
                if (StringUtils3.isBlank(name)) {
                    val error = fragment.getString(R.string.label_name_cannot_be_empty)
                    val errorBinding = fragment.binding!! as SingleLabelBottomSheetBinding
                    errorBinding.txtInputLayout.setError(error)
                    return
                } else {
                    // Loading is switched on before the task is launched. This create branch
                    // passes 0 to its callback, while the update branch passes 1.
                    fragment.setLoading(true)
                    val viewModel = fragment.viewModel
                    val color = fragment.viewModel.getSelectedColor()
                    val labelStore = viewModel.labelStore
                    BaseViewModel2.launchTask(labelStore, null, StateActionLambda(labelStore, name, color, null, 15), LabelCallback(labelStore, 0), 1)
                    return
                }
            } else {
                // An existing label keeps its id, and only its name and color are sent again.
                val labelId = label.id
                val binding = fragment.binding!! as SingleLabelBottomSheetBinding
                val text = binding.txtInputEditText.text
                name = text?.toString() ?: ""
                if (StringUtils3.isBlank(name)) {
                    val error = fragment.getString(R.string.label_name_cannot_be_empty)
                    val errorBinding = fragment.binding!! as SingleLabelBottomSheetBinding
                    errorBinding.txtInputLayout.setError(error)
                    return
                } else {
                    fragment.setLoading(true)
                    val viewModel = fragment.viewModel
                    val color = fragment.viewModel.getSelectedColor()
                    val labelStore = viewModel.labelStore
                    BaseViewModel2.launchTask(labelStore, null, DraftTaskCoroutine(labelStore, labelId, name, color, null, 9), LabelCallback(labelStore, 1), 1)
                    return
                }
            }
        }
        else -> {
            // A null view throws here, so this branch expects a real view.
            val clickedView = view!!
            val item =
                if (fragment.adapter !=
                    null
                ) {
                    // The item is looked up only once the sheet's adapter exists; otherwise
                    // nothing is applied.
                    AdapterItems.itemFor(clickedView) as ColorItem?
                } else {
                    null
                }
            if (item is ColorItem) {
                // Only ColorItem values get past the check, and the cast expects them to be the
                // Color case. Here fetchLabels receives false as its second argument.
                fragment.fetchLabels((item as ColorItem.Color).color, false)
            }
        }
    }
}
}

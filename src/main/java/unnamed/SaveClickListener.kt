/*
 * Checks the label name, then creates or updates a label off the main thread and reports the
 * outcome on the sheet. The name comes from the sheet's text field and the colour from the sheet's
 * view model. The label id comes from the sheet's arguments, and a missing id means a new label.
 * The sheet shows loading while the call runs and clears it before handling success or failure.
 */
package unnamed

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ralletix.model.business.labels.UpdateLabelRequest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.SingleLabelBottomSheet
import com.ralletix.viewmodel.SingleLabelViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saves the single-label sheet's label: creates it, or updates the label being edited, with the
 * name typed and the colour selected, then hands the saved label back.
 */
class SaveClickListener(val sheet: SingleLabelBottomSheet) : View.OnClickListener {
    override fun onClick(view: View?) {
        val name = sheet.binding.txtInputEditText.text?.toString().orEmpty()
        // A blank name, such as spaces only, sets the field's error and sends nothing.
        if (name.isBlank()) {
            sheet.binding.txtInputLayout.error = sheet.getString(R.string.label_name_cannot_be_empty)
            return
        }
        // The sheet's own view model, the one its colour list reads.
        val viewModel = ViewModelProvider(sheet)[SingleLabelViewModel::class.java]
        val handler = viewModel.colorPickerHandler
        val request = UpdateLabelRequest(name, viewModel.getSelectedColor())
        val editedId = SingleLabelBottomSheetArgs.fromBundle(sheet.requireArguments()).request?.label?.id
        sheet.setLoading(true)
        sheet.viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // runCatching turns any thrown error into a failure, so the failure goes to the
                // snackbar path instead of escaping the coroutine.
                runCatching {
                    val call = if (editedId == null) {
                        handler.userDao.api.createLabel(handler.sessionManager.userId().orEmpty(), request)
                    } else {
                        handler.userDao.api.updateLabel(editedId, request)
                    }
                    handler.userDao.caller.execute(call).label
                }
            }
            sheet.setLoading(false)
            result
                .onSuccess { sheet.returnResult(it) }
                .onFailure { sheet.showSnackbar(handler.errorTranslator.translate(it).message) }
        }
    }
}

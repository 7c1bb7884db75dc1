package unnamed

import androidx.lifecycle.Observer
import com.ralletix.model.business.ColorItem
import com.ralletix.ui.screen.SingleLabelBottomSheet

/**
 * Kind 0 shows the colour rows in the sheet's list; kind 1 (the first rows only) selects the
 * colour of the label being edited.
 */
class ColorObserver(val kind: Int, val sheet: SingleLabelBottomSheet) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val rows = (value as? SuccessResult3)?.items ?: return
        when (kind) {
            0 -> (sheet.binding.recyclerView.adapter as? MultiTypeAdapter3)?.labels = rows
            else -> {
                val color = SingleLabelBottomSheetArgs.fromBundle(sheet.requireArguments()).request?.label?.color
                    ?: rows.filterIsInstance<ColorItem.Color>().firstOrNull()?.color
                sheet.selectColor(color, true)
            }
        }
    }
}

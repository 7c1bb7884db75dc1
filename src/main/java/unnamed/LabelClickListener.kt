package unnamed

import android.view.View
import com.ralletix.model.business.ColorItem
import com.ralletix.ui.screen.SingleLabelBottomSheet

/** A colour row of the single-label sheet selects that colour. */
class LabelClickListener(val sheet: SingleLabelBottomSheet) : ColorClickListener {
    override fun onClick(view: View) {
        val item = labelRowItem(view) as? ColorItem.Color ?: return
        sheet.selectColor(item.color, true)
    }
}

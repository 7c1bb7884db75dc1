/*
 * Click listener that moves from the labels bottom sheet to the manage-labels destination.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.LabelsBottomSheet

/** Opens the manage-labels screen of the conversation graph. */
class ManageLabelsClickListener(val sheet: LabelsBottomSheet) : View.OnClickListener {
    override fun onClick(view: View?) {
        // findNavController throws when the sheet is not hosted in a navigation graph.
        sheet.findNavController().navigate(R.id.manageLabelsFragment)
    }
}

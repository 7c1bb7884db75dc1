package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.ui.widget.ActionButton
import com.ralletix.ui.widget.BottomSheetToolbar

/** The binding of the labels sheet whose views were already found; the binding looks them up again from the root. */
@Suppress("UNUSED_PARAMETER")
fun LabelsBottomSheetBinding(
    rootView: ConstraintLayout,
    btnManageLabels: ActionButton,
    btnNewLabel: ActionButton,
    coordinator: CoordinatorLayout,
    divider: View,
    recyclerView: RecyclerView,
    toolbar: BottomSheetToolbar,
): LabelsBottomSheetBinding = LabelsBottomSheetBinding.bind(rootView)

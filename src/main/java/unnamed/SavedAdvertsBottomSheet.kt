/*
 * Draws the saved adverts options sheet in Compose from its view model's state and sends the
 * user's choice back. Tapping a row wraps its value in a folder or sort action and launches that
 * action on the view model's delegate. When the delegate sends an ApplyOptionsEffect, the sheet
 * posts the result to the activity-scoped shared view model and closes. The saved adverts screen
 * observes that shared view model. Nothing is drawn until the state is a ResultsOptionsState.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralletix.viewmodel.SavedAdvertsSharedViewModel

/**
 * The saved adverts options sheet: the sort orders or the folders its handler (SheetHandler kind 8)
 * builds from the sheet's arguments; the one chosen goes back to the saved adverts screen.
 */
class SavedAdvertsBottomSheet : BaseBottomSheetFragment() {

    private val viewModel: SavedStateBuilderViewModel by viewModels()
    /**
     * Scoped to the activity, so the saved adverts screen reads the same instance after this sheet
     * is dismissed.
     */
    private val sharedViewModel: SavedAdvertsSharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.delegate.rememberState().value as? ResultsOptionsState ?: return@setContent
                val sheet = state.sheet as SheetContent
                Column(Modifier.padding(16.dp)) {
                    Text((sheet.header as SheetTitle).text, style = MaterialTheme.typography.titleLarge)
                    for (row in sheet.rows) {
                        row as SheetOptionRow
                        // selectable marks the row with its selected flag and sends the row's
                        // value to choose on a tap; the radio button has no click handler of its
                        // own.
                        Row(Modifier.selectable(row.isSelected) { choose(row.value) }, verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(row.isSelected, null)
                            Text(row.label)
                        }
                    }
                }
            }
        }

    /** A row's value is a sort order or a folder: the handler logs it and hands back the new options. */
    private fun choose(value: Any) {
        // Any value that is not an AdvertFolder is cast to SortOrder, so a value of another type
        // throws ClassCastException.
        val action = if (value is AdvertFolder) SelectFolderAction(value) else SelectSortAction(value as SortOrder)
        BaseViewModel2.launchTask(viewModel.delegate, null, ActionHandlerLambda(action, viewModel.delegate, null, 13), null, 5)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.delegate.observeInfo(viewLifecycleOwner) { effect ->
            if (effect is ApplyOptionsEffect) {
                sharedViewModel.savedAdvertsSignal.post(effect.result)
                dismiss()
            }
        }
    }
}

package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.ralletix.model.business.OptionItem
import com.ralletix.model.business.options.OptionsBottomSheetRequest
import com.ralletix.viewmodel.OptionsBottomSheetViewModel

/**
 * Hands the options chosen in [request] to the screen below, under "options" and through the
 * activity's OptionsBottomSheetViewModel, and goes back to it.
 */
fun Fragment.setBackStackResult(request: OptionsBottomSheetRequest, selection: List<OptionItem>) {
    val result = request.copy(items = selection)
    ViewModelProvider(requireActivity())[OptionsBottomSheetViewModel::class.java].optionsEvents.setValue(result)
    val navController = findNavController()
    navController.previousBackStackEntry?.savedStateHandle?.set("options", result)
    navController.popBackStack()
}

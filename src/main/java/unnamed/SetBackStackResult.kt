package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ralletix.model.business.OptionItem
import com.ralletix.model.business.options.OptionsBottomSheetRequest

/** Hands the options chosen in [request] to the screen below, under "options", and goes back to it. */
fun Fragment.setBackStackResult(request: OptionsBottomSheetRequest, selection: List<OptionItem>) {
    val navController = findNavController()
    navController.previousBackStackEntry?.savedStateHandle?.set("options", request.copy(items = selection))
    navController.popBackStack()
}

package unnamed

import com.ralletix.ui.manageAd.ManageAdvertFragment
import com.ralletix.ui.manageAdvert.ManageAdvertViewModel

/** The manage-advert screen's view model. */
val ManageAdvertFragment.advertViewModel: ManageAdvertViewModel get() = viewModel

/** Hands the screen's [event] to the view model's action entry point. */
fun ManageAdvertViewModel.onEvent(event: ScreenEvent2) = promoteAdvert(event)

package unnamed

import com.ralletix.viewmodel.HomeViewModel
import kotlinx.coroutines.launch

/** Purchases started from the home screen run through its interactor. */
val HomeViewModel.purchaseDelegate: HomeViewModel2 get() = interactor

/** Clears an earlier load/purchase state. */
fun HomeViewModel2.reset() = setLoadState(ItemState2.Idle)

/** Runs a home job in the view model's scope. */
fun HomeViewModel2.launch(key: ItemKey?, task: suspend () -> Unit) = scope.launch { task() }

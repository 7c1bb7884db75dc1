package unnamed

import com.ralletix.viewmodel.HomeViewModel

/**
 * Results coming back to the home screen: a picked date goes into the search card's move-in
 * field; anything else is passed on as a home screen event.
 */
fun HomeViewModel.onEvent(event: Any?) {
    val home = interactor
    when (event) {
        is DatePicked -> home.launchJob(null) {
            home.updateSearch { it.moveInInput = it.moveInInput.copy(text = event.date.toString()) }
        }
        is DateHolder -> home.launchJob(null) {
            home.updateSearch { it.moveInInput = it.moveInInput.copy(text = event.date.value?.toString()) }
        }
        else -> home.onClick(event)
    }
}

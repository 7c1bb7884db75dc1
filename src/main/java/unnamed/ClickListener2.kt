/*
 * Handles clicks on an AdvertsScreen: action 0 shows the loading state and launches a suspend
 * action on the sort view model's controller, while any other action value closes the screen.
 */
package unnamed

import android.view.View

class ClickListener2(
    val host: AdvertsScreen,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val screen = host
                screen.showLoading(true)
                val controller = (screen.viewModelLazy.value as SortViewModelValue).controller
                BaseViewModel2.launch(controller, null, SuspendAction(controller, null, 4), AnalyticsActionDispatcher(27), 1)
            }
            else -> host.close()
        }
    }
}

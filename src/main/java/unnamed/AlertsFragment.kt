/*
 * Shows the alerts screen by hosting a ComposeView that draws Alerts with this fragment's view
 * model inside AppTheme. On reselection it hands a navigation request for AlertsAction.Home to the
 * view model's navigator.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

public class AlertsFragment : BaseFragment(), ThemedScreen {
    public val viewModel: AlertsViewModel2 by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Alerts(viewModel)
                }
            }
        }

    override fun onReselected() {
        val navigator = viewModel.navigator
        val id: AlertsAction = AlertsAction.Home
        // Reselecting does nothing while the navigator has no draft.
        if (navigator.draft != null) {
            if (id is AlertsAction.ClearAllAlerts) {
                navigator.resetAlerts()
                navigator.launchNavigation { navigator.clearAlertsTo() }
            } else {
                navigator.launchNavigation { navigator.navigateTo(id) }
            }
        }
    }

    /**
     * The same value is returned whether or not fullScreen is set.
     */
    override fun getTheme(fullScreen: Boolean): Int = 4
}

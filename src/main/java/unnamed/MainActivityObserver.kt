/*
 * Handles two kinds of changes for the main activity, chosen by callbackType: 0 takes the value as
 * a session, and any other type takes it as a country setting.
 */
package unnamed

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.ralletix.model.business.Session
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.MainActivity
import unnamed.Country as FeatureFlagKey
import unnamed.RalleTixUkConfig as UnitedKingdom
import unnamed.RalleTixUsConfig as UnitedStates
import unnamed.FranceConfig as AppSettings

class MainActivityObserver(
    private val activity: MainActivity,
    private val callbackType: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(callbackType){
            0 -> {
                // A null session shows a badge of 0 and still reaches the view model as null.
                val session = p1 as Session?
                activity.systemBarsHelper?.updateConversationsTabBadge(
                    number = session?.messageCount ?: 0
                )
                activity.mainViewModel.onSessionChanged(session)
            }
            else -> {
                val featureFlagKey = p1 as FeatureFlagKey?
                activity.systemBarsHelper?.show()
                // Only the three known configs give text; a null or any other value leaves
                // toastText null, and no snackbar appears.
                val toastText: String? = when(featureFlagKey) {
                    is UnitedKingdom -> activity.getString(R.string.switched_to_uk)
                    is UnitedStates -> activity.getString(R.string.switched_to_us)
                    is AppSettings -> activity.getString(R.string.switched_to_france)
                    else -> null
                }
                if (toastText != null){
                    (activity.binding as MainActivityBinding)
                        .let { binding ->
                            val parent: CoordinatorLayout = binding.parentCoordinatorLayout
                            parent.showSnackbar(toastText)
                        }
                }
            }
        }
    }
}

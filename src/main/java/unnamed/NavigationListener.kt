package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ralletix.spareroomuk.R

/**
 * Keeps the registration toolbar's up icon in step with the destination: a close icon on the
 * method step, where up closes the flow, and a back arrow on the later steps, where it returns.
 */
class NavigationListener(private val activity: AppCompatActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.supportActionBar?.setHomeAsUpIndicator(
            if (destination.id == R.id.registerMethodFragment) R.drawable.ic_close else R.drawable.ic_back
        )
    }
}

/*
 * Android view model that holds one UrgentInfoBinding, created with 21.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AppViewModel4(app: Application) : AndroidViewModel(app) {

    val cache: UrgentInfoBinding = UrgentInfoBinding(21)
}

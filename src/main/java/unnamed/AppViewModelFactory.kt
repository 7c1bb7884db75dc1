/*
 * An AndroidViewModel that creates and exposes one UrgentInfoBinding built with the argument 21.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AppViewModelFactory(app: Application) : AndroidViewModel(app) {
    val helper = UrgentInfoBinding(21)
}

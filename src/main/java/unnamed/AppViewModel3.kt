/*
 * View model, given the Application, whose only state is an UrgentInfoBinding built with 21.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AppViewModel3(
    app: Application
) : AndroidViewModel(app) {
    val stateHolder = UrgentInfoBinding(21)
}

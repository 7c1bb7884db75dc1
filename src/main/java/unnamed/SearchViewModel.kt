/*
 * An AndroidViewModel holding one UrgentInfoBinding, built once per view model instance.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class SearchViewModel(app: Application) : AndroidViewModel(app) {
    val urgentInfoBinding = UrgentInfoBinding(21)
}

/*
 * An application-scoped view model that exposes a single ModelLoader built with 21.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ContactViewModel(app: Application) : AndroidViewModel(app) {

    val helper = ModelLoader(21)
}

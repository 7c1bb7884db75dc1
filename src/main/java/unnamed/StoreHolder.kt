/*
 * Keeps one MapsController3 built from the given Cache, tied to this view model's scope.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

class StoreHolder(
    app: Application,
    builder: Cache
) : AndroidViewModel(app) {
    val store = MapsController3(this.viewModelScope, builder)
}

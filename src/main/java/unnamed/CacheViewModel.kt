/*
 * Keeps one MutableResult cache, created with 21, alive for as long as this application-scoped
 * view model lives.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel as ApplicationViewModel

class CacheViewModel(application: Application) : ApplicationViewModel(application) {
    val cache = MutableResult(21)
}

/*
 * Android view model that only exposes one UrgentInfoBinding built with argument 21.
 */
package unnamed

import android.app.Application

import androidx.lifecycle.AndroidViewModel

internal class ListViewModel(application: Application) : AndroidViewModel(application) {
    public val conversationHandler: UrgentInfoBinding = UrgentInfoBinding(21)
}

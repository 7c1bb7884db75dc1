/*
 * Builds one FlowHandler, exposed as confirmer, from the injected session manager, form builder
 * and account DAO, passing viewModelScope, which is cancelled on clear.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

class AccountViewModel4 constructor(
    app: Application,
    sessionManager: SessionManager2,
    confirmEmailBuilder: AdvertFormFields,
    accountDao: AccountDao
) : AndroidViewModel(app) {

    val confirmer =
        FlowHandler(viewModelScope, sessionManager, confirmEmailBuilder, accountDao)
}

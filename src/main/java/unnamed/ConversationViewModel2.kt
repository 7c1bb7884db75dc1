/*
 * Builds a SheetHandler from the DAO and the error mapper and hands it viewModelScope, which is
 * cancelled when this view model is cleared.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

class ConversationViewModel2(
    app: Application,
    conversationDao: AccountDao,
    errorTranslator: AuthErrorMapper
) : AndroidViewModel(app) {

    val conversationRepository = SheetHandler(
        conversationDao, errorTranslator, this.viewModelScope
    )
}

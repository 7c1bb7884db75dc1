package unnamed

import android.app.Application
import androidx.annotation.StringRes
import com.ralletix.spareroomuk.R

/** Builds the texts of the conversation list screen; errors are turned into messages by [errorHandler]. */
class ConversationListUiBuilder(app: Application, val errorHandler: ErrorTranslator) : AdvertViewModelBase(app) {

    @StringRes
    fun titleRes(): Int = R.string.messages

    fun formatString(@StringRes id: Int): String = getString(id)
}

package unnamed

import android.app.Application
import androidx.annotation.StringRes
import com.ralletix.spareroomuk.R

/** Builds the texts of the conversation list screen; errors are turned into messages by [errorHandler]. */
open class ConversationListUiBuilder(app: Application, val errorHandler: ErrorTranslator) : AdvertViewModelBase(app) {

    /** As the view-model component makes it, with the helpers it hands over beside the error mapper. */
    constructor(
        app: Application,
        dateUtils: DateUtils,
        formViewModel: AdvertFormViewModel,
        errorMapper: AuthErrorMapper,
        sessionManager: SessionManager2,
        backoff: Backoff,
        featureManager: FeatureManager,
    ) : this(app, errorMapper)

    @StringRes
    fun titleRes(): Int = R.string.messages

    fun formatString(@StringRes id: Int): String = getString(id)

    /** The confirmation after a bulk reply to [count] conversations, saying whether they were closed too. */
    fun bulkReplyMessage(count: Int, closed: Boolean): String =
        ResourceUtils.getQuantityString(app, if (closed) R.plurals.bulk_reply_sent_closed else R.plurals.bulk_reply_sent, count)

    fun deletedMessage(count: Int): String = ResourceUtils.getQuantityString(app, R.plurals.conversations_deleted, count)

    fun undeletedMessage(count: Int): String = ResourceUtils.getQuantityString(app, R.plurals.conversations_undeleted, count)

    /** What the list shows before its first load: a centred progress indicator. */
    fun initialContent(): List<Any> =
        listOf(CircularProgressItem(R.color.orient_to_tower_gray, StrokeWidths.standard, CornerSizes.large, true, false, 16))
}

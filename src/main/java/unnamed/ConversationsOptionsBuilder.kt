package unnamed

import android.app.Application

/** Builds the conversation list's option sheets: the filters, the folders and the labels (the user's, loaded through [userDao]). */
class ConversationsOptionsBuilder(
    app: Application,
    val errorMapper: ErrorMapper,
    val featureManager: FeatureManager,
    val sessionManager: SessionManager,
    val messageDao: MessageDao,
    val advertsDao: AccountDao,
    val userDao: UserDao,
) : SettingsItemBuilder(app) {
    val filtersBuilder: ConversationsOptionsBuilder get() = this

    val foldersBuilder: ConversationsOptionsBuilder get() = this

    val labelsBuilder: ConversationsOptionsBuilder get() = this

    val advertsBuilder: ConversationsOptionsBuilder get() = this

    val sortBuilder: ConversationsOptionsBuilder get() = this

    val bulkReplyBuilder: ConversationsOptionsBuilder get() = this

    val replyAllBuilder: ConversationsOptionsBuilder get() = this

    val deleteLabelBuilder: ConversationsOptionsBuilder get() = this

    /** The label colour picker, which turns a label's colour code into a colour. */
    val labelColors = AdvertFormViewModel(app)

    val titleFormatter = AdvertLocationFormatter()

    val priceFormatter = AdvertPriceFormatter(app)
}

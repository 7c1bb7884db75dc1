package unnamed

import com.ralletix.spareroomuk.R
import java.io.Serializable

/** The open conversation's filter: the text its messages are searched for, if any, and the advert shown beside it. */
class FilterState4 : Serializable {
    var query: String? = null
    var advert: com.ralletix.model.business.advert.AbstractAd? = null
}

/**
 * The conversation screen for the open [conversation] from its [draft]; [removingLabel] shows as
 * being removed.
 */
internal suspend fun ConversationScreenBuilder.buildScreen(
    draft: ConversationDraft,
    isOpen: Boolean,
    conversation: Conversation3,
    filterState: FilterState4,
    labels: List<String>,
    removingLabel: String?,
    scrollTarget: MessageTarget?,
): ScreenState = buildScreenState(
    ConversationUiState(
        messageInput = draft.messageInput,
        isSending = draft.isSending,
        isLoading = draft.state is Loading2,
        isDeleting = draft.isDeleting,
        isRestoring = draft.isUndeleting,
        isAutoReplyLoading = draft.isLoadingTemplates,
    ),
    isOpen,
    conversation,
    ConversationInfo2(!conversation.subject.isNullOrBlank(), null, filterState.advert, null),
    ArrayList(labels.map { ConversationLabel(it, it, null) }),
    removingLabel,
    null,
)

/**
 * The conversation list screen: the top bar over the conversations, the progress before the first
 * load, or, signed out, the invitation to register or log in that the conversation screen shows too.
 */
fun ConversationListUiBuilder.buildUiState(draft: ConversationListDraft, conversations: List<Conversation4>): ConversationListUiState =
    ConversationListUiState(
        TopBarFactory.create(TopBarNavigation.DRAWER, TextValue3.fromRes(titleRes()), DefaultTopBarActions),
        when {
            draft.mode is LoggedOutMode -> listOf(
                Backoff.emptyState(
                    R.drawable.ic_messages,
                    getString(R.string.make_app_your_own),
                    getString(R.string.create_account_description),
                    isFullScreen = true,
                    onActionPressed = Buttons.primary(getString(R.string.register), AdvertViewModelBase.wrapValue(RegisterClicked)),
                    onSecondaryActionPressed = Buttons.secondary(getString(R.string.log_in), AdvertViewModelBase.wrapValue(LogInClicked)),
                )
            )
            conversations.isEmpty() && draft.isRefreshing -> initialContent()
            // A copy: the handler refills one list, and a state holding it would equal the last one.
            else -> conversations.toList()
        },
    )

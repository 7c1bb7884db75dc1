package unnamed

import androidx.fragment.app.activityViewModels

/** The conversation options sheet: a chosen option goes to the conversation, list or labels screen that opened it. */
class ConversationsOptionsBottomSheet : BaseBottomSheetFragment() {
    val conversationViewModel: SheetActionsViewModel by activityViewModels()
    val conversationListViewModel: SheetActionsViewModel by activityViewModels()
    val labelsViewModel: SheetActionsViewModel by activityViewModels()
}

package unnamed

import com.ralletix.spareroomuk.R

/** The space above or below one message of a conversation. */
class MessageSpacer(val heightRes: Int) : GroupItem2

/** The small space above a message. */
fun AdvertViewModelBase.Companion.headerItem(): MessageSpacer = MessageSpacer(R.dimen.margin_tiny)

/** The space below a message, as the builder spaces its rows. */
fun AdvertViewModelBase.Companion.footerItem(builder: AdvertViewModelBase): MessageSpacer = MessageSpacer(R.dimen.margin_tiny)

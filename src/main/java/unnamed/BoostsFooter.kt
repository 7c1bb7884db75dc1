package unnamed

import com.ralletix.spareroomuk.R

/** The boosts screen's footer: the terms of boosts. */
fun Coordinator.footerItem(): GroupItem2 = MessageItem4(MessageModel(TextModel.body(string(R.string.boosts_terms))))

/** A button row of the boosts list. */
data class ButtonItem8(val button: ButtonModel) : GroupItem2

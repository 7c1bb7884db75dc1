package unnamed

import com.ralletix.model.business.advert.InfoBarViewItem

/** The card's bottom bar for an advert's info bar; the card's bar has no middle slot. */
fun InfoBarViewItem.toInfoBarItem(): InfoBarItem =
    InfoBarItem(showLeft, leftLabel, leftValue, false, showRight, rightLabel, rightValue)

/*
 * Holds the data for one info card: an integer icon id, title and description text, the
 * description's bottom padding in pixels, and an optional badge, info bar and footer, each of
 * which may be null.
 */
package com.ralletix.model.business

import com.ralletix.model.business.advert.InfoBarViewItem

data class InfoCardViewItem(
    val icon: Int,
    val title: String,
    val description: String,
    val descriptionBottomPaddingPx: Int,
    val badge: BadgeItem?,
    val infoBarViewItem: InfoBarViewItem?,
    val footerItem: FooterItem?,
)

package unnamed

/** What an info card shows (icon, title, description, padding, badge, info bar, action). */
typealias InfoCardData = InfoCardItem2

package unnamed

/** A badge: its text, optional left icon, text and background colours and corner shape. */
typealias BadgeData = com.ralletix.model.business.BadgeItem

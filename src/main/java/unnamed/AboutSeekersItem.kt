package unnamed

/** A row of the about-seekers form. */
typealias AboutSeekersItem = AboutSeekersListItem

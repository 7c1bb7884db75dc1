package unnamed

/** A divider line between two rows of the about-seekers list. */
class AboutDividerItem : AboutSeekersListItem("divider")

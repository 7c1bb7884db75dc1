package unnamed

/** A gap of [height] pixels in the about-you list, with an id of its own. */
fun AboutSpaceItem(height: Int): AboutSeekersListItem = AboutSeekersListItem.Space(DateFormatter.generateId(), height)

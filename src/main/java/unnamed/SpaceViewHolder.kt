package unnamed

/** The space row holder under the name the list adapters use. */
typealias SpaceViewHolder = SpaceViewHolder2

package unnamed

/** The country switch sheet's list: MultiTypeAdapter3 built with its country constructor. */
typealias SelectableItemAdapter = MultiTypeAdapter3

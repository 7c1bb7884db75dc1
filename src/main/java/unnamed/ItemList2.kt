package unnamed

/** An item of a screen's mixed item list (spaces, messages, dividers, buttons). */
typealias ItemList2 = Any

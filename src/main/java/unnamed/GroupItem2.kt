package unnamed

/** One item of a screen's item list (top bar, content or footer). */
interface GroupItem2

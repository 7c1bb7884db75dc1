package unnamed

/** Marker type shared by ComponentFactory and DraftAdvertStateDao (no members are called through it). */
interface Ij0

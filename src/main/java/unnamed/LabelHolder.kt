package unnamed

/** Keeps an icon label so the row's action can read it back. */
class LabelHolder(@JvmField val label: IconFactoryResult)

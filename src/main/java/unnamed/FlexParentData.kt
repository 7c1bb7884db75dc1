package unnamed

/** What a row or column child tells its parent: its share of the free space and whether it fills it. */
class FlexParentData(@JvmField var weight: Float = 0f, @JvmField var fill: Boolean = true)

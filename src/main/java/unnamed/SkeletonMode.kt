package unnamed

/**
 * Which placeholder lines a skeleton advert card shows.
 */
sealed class SkeletonMode

/** Title and subtitle lines shown. */
object SkeletonModeShown : SkeletonMode()

/** The detail line hidden. */
object SkeletonModeReduced : SkeletonMode()

/** Title and subtitle lines hidden. */
object SkeletonModeHidden : SkeletonMode()

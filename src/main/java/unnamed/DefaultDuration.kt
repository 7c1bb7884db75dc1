package unnamed

/** Sizes (dp) of outlined inputs: the space below an input with no suggestion list under it, and the outline's corner radius. */
object DefaultDuration {
    const val value = Spacing.large
    const val cornerSize = Spacing.top
}

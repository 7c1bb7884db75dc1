package unnamed

/** Icon sizes in dp. */
object IconSizes {
    /** The small icons beside list text, such as the feature ticks of an upgrade option. */
    const val small = 16f
}

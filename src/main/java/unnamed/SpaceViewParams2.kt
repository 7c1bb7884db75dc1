package unnamed

/** A space row of the filter list: its default size, expanded with its middle and hidden views, or shrunk. */
class SpaceViewParams2(val type: Type) {
    enum class Type { DEFAULT, EXPANDED, HIDDEN }
}

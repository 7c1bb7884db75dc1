package unnamed

/** One step of a stepped panel screen; its index tells the host which page it is. */
abstract class StepFragment : PanelFragment() {
    /** The page index this step stands at once the user is upgraded or not. */
    abstract fun stepIndex(upgraded: Boolean): Int
}

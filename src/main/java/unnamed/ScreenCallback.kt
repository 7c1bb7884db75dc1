package unnamed

/**
 * The item filter or scroll callback a screen hands to [ScreenRenderer], picked by [kind]; it keeps
 * every item of the screen.
 */
class ScreenCallback(val kind: Int) : (GroupItem2) -> Any? {
    override fun invoke(item: GroupItem2): Any? = true
}

typealias PhotoCallback = ScreenCallback

typealias LandingCallback = ScreenCallback

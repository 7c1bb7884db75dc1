package unnamed

/** A one-off event a screen's view model sends to its fragment; [T] is the value it carries. */
interface FragmentEvent<out T>

/** Asks the fragment to run its event action. */
object FragmentEventTriggered : FragmentEvent<Nothing>

package unnamed

/** Hands the values a screen observes (state, results, events by kind) to that screen. */
class FocusFormObserver(val fragment: Any, val kind: Int) : EventConsumer2 {
    override fun onChanged(value: Any?) {
        (fragment as? ScreenValueReceiver)?.onScreenValue(kind, value)
    }
}

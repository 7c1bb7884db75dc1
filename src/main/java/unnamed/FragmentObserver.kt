package unnamed

/** Hands the values a fragment observes to that fragment, with the observer's kind. */
class FragmentObserver(val kind: Int, val fragment: Any) : EventConsumer2 {
    override fun onChanged(value: Any?) {
        (fragment as? ScreenValueReceiver)?.onScreenValue(kind, value)
    }
}

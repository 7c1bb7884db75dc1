package unnamed

/** Hands the values the advert photos screen observes (events, shared results, actions, saved state; by kind) to that screen. */
class AdvertPhotosObserver2(val fragment: Any, val kind: Int) : EventConsumer2 {
    override fun onChanged(value: Any?) {
        (fragment as? ScreenValueReceiver)?.onScreenValue(kind, value)
    }
}

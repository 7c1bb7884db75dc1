package unnamed

/** A one-off action of the sign-in form, told apart by its [key]. */
class AdvertSearchAction(val key: Key) {

    enum class Key { SMART_LOCK }
}

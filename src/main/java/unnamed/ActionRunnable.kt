package unnamed

/** Runs [action] when posted; [kind] is kept from the caller. */
class ActionRunnable(val action: Function0<*>, val kind: Int) : Runnable {
    override fun run() {
        action()
    }
}

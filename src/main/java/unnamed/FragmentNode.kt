package unnamed

/**
 * A fragment as the fragment-store kind of [AccountDao] tracks it: its unique id ([who]), whether
 * it is added and retained, and the store of its own child fragments.
 */
class FragmentNode(val who: String, val childManager: FragmentChildManager) {
    var added: Boolean = false
    var retainInstance: Boolean = false
}

/** The child fragments of a [FragmentNode], kept in a store of their own. */
class FragmentChildManager(val store: AccountDao)

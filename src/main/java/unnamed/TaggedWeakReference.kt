package unnamed

import java.lang.ref.WeakReference

/** Attaches [tag] to a [WeakReference]. */
class TaggedWeakReference(referent: HttpCall, tag: Any?) : WeakReference<HttpCall>(referent) {
    /** The tag attached to this weak reference, or null. */
    @JvmField
    val tag: Any? = tag
}

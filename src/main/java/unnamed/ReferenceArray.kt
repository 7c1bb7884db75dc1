package unnamed

import java.lang.ref.Reference

/** A table of references; its slots are cleared as their referents go. */
class ReferenceArray(var slots: Array<Reference<*>?>)

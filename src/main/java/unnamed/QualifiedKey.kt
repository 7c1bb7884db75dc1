package unnamed

/** A component key: the interface type under a qualifier annotation. */
typealias QualifiedKey<T> = com.google.firebase.components.Qualified<T>

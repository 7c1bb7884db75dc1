package unnamed

/** The click handler of the adapter's items, kept in its secondary slot (requireOnClick reads it). */
@Suppress("UNCHECKED_CAST")
var MultiTypeAdapter2.onClick: (Any) -> Unit
    get() = secondary as (Any) -> Unit
    set(value) {
        secondary = value
    }

package unnamed

/** An action picked in a sheet for the item [key], kept until the screen applies it. */
data class PendingAction(val key: ItemKey, val action: Action)

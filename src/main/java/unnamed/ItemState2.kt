package unnamed

/** Whether a list is idle, loading for the first time, or refreshing what it shows. */
enum class ItemState2 { Idle, Loading, Refreshing }

package unnamed

/** An event that carries a date or a date filter item. */
interface DateEvent2

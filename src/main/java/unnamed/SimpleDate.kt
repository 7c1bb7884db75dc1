package unnamed

/** A picked item of a picker sheet: the picker that owns it and the value picked. */
class SimpleDate(val owner: Any?, val value: Any?)

package unnamed

/** A mutable cell, filled after the objects that read it are made. */
class ValueHolder(@JvmField var value: Any?)

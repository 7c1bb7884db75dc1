package unnamed

/** The click target of the gender row: the gender selection it opens. */
class GenderTarget(val selection: Any?) : ActionTarget(selection)

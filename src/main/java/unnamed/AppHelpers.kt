package unnamed

/** A helper the DI and its callers pick by [kind]. */
class AppHelpers(@JvmField val kind: Int)

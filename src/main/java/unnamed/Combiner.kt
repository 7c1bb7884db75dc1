package unnamed

/**
 * Combines eight dependencies of the advert-handling graph; the module builds it in two forms
 * (form mapping and publishing, or sync and drafts), so each slot holds what its form passes.
 */
class Combiner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?,
)

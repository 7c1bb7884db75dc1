package unnamed

// The top-up builders' currency formatter (first), feature switches and session (last), as the
// top-up screen reads them.

val ListingSectionsBuilder.currencyUtils: Any get() = firstDependency

val ListingSectionsBuilder.featureManager: Any? get() = sixthDependency

val AdvertFormMapper.currencyUtils: Any get() = firstDependency

val AdvertFormMapper.sessionManager: Any get() = fifthDependency

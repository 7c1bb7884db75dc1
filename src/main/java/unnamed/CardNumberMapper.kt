package unnamed

/** The card number field builder the top-up builders are given second. */
val ListingSectionsBuilder.cardNumberMapper: Any get() = secondDependency

val AdvertFormMapper.cardNumberMapper: Any get() = secondDependency

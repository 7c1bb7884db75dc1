package unnamed

/** The option groups of the about-the-seekers form. */
data object SeekerFilter : FilterCategory
data object GenderFilter : FilterCategory
data object OccupationFilter : FilterCategory
data object PetsFilter : FilterCategory
data object SmokingFilter : FilterCategory

package unnamed

/** The gender an occupation's wording agrees with. */
typealias OccupationContext = Gender

package unnamed

// The builders of the edit-settings sections, under the classes EditFormMessages is given them as.

/** Builds the name section (EditFormMessages.nameBuilder). */
typealias NameSectionBuilder = ValidatedNameViewModel

/** Builds the age section (EditFormMessages.ageBuilder). */
typealias AgeSectionBuilder = AdvertFormViewModel

/** Builds the move-in date and verification sections (EditFormMessages.moveInFromBuilder, verificationBuilder). */
typealias DateSectionBuilder = ReviewsBuilder

/** Builds the minimum and maximum stay pickers (EditFormMessages.minTermBuilder, maxTermBuilder). */
typealias StayOptionsBuilder = TermLimitBuilder

/** Writes a stay length in months as years and months. */
typealias TermFormatter = ListingTextFormatter

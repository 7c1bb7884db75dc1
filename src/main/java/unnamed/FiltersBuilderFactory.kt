package unnamed

/**
 * The sections of the search filter screens, one per screen name of FiltersViewModel; the
 * constructor takes them in the order the component builds them.
 */
class FiltersBuilderFactory(
    val offeredMain: FilterBase<*>,
    val offeredAvailability: FilterBase<*>,
    val offeredBedroomType: FilterBase<*>,
    val offeredRent: FilterBase<*>,
    val offeredSuitableFor: FilterBase<*>,
    val offeredPropertyType: FilterBase<*>,
    val offeredSharingWith: FilterBase<*>,
    val offeredPostedBy: FilterBase<*>,
    val wantedMain: FilterBase<*>,
    val wantedAge: FilterBase<*>,
    val wantedAvailability: FilterBase<*>,
    val wantedBedroomPreference: FilterBase<*>,
    val wantedBudget: FilterBase<*>,
    val wantedGender: FilterBase<*>,
    val wantedEmploymentStatus: FilterBase<*>,
    val wantedRelationship: FilterBase<*>,
    val wantedSmoking: FilterBase<*>,
)

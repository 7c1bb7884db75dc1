package unnamed

/** The filters that carry a search radius: those of a search for rooms offered. */
typealias DistanceFilterSet = FilterSet2

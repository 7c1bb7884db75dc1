package unnamed

/** The loaded boosts screen: the details its top bar shows (a [BoostsDetails]). */
class BoostsData(val details: Any?)

/** The details of the boosts screen: the overview shown at its top. */
class BoostsDetails(val overview: Any?)

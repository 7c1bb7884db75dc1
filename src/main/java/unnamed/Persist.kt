package unnamed

import com.ralletix.model.business.filters.Filters

/**
 * Puts the age and stay-length bounds of [filters] in order, swapping a minimum that is above
 * its maximum; unset bounds are left as they are.
 */
fun FilterBase<*>.persist(filters: FilterSet) {
    val minAge = filters.minAge
    val maxAge = filters.maxAge
    if (minAge != null && maxAge != null && minAge > maxAge) {
        filters.minAge = maxAge
        filters.maxAge = minAge
    }
    val minTerm = filters.minTerm
    val maxTerm = filters.maxTerm
    if (minTerm != Filters.MinTerm.NOT_SET && maxTerm != Filters.MaxTerm.NOT_SET &&
        minTerm.getIntValue() > maxTerm.getIntValue()
    ) {
        filters.minTerm = Filters.MinTerm.valueOf(maxTerm.name)
        filters.maxTerm = Filters.MaxTerm.valueOf(minTerm.name)
    }
}

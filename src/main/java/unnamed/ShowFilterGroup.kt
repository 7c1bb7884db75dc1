package unnamed

/** Opens the options sheet for [group]. */
fun AboutSeekersViewModel.showFilterGroup(group: FilterGroup) = sendEvent(ShowOptionsSheetEvent(group))

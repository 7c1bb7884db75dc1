package unnamed

/**
 * Section list for a draft; mode records which constructor built it and picks the filtering rules.
 */
class DraftSectionFilter : ScreenOrder {
    private val mode: Int

    /**
     * Seeker sections; photos is included only when the network API is off.
     */
    constructor(networkApiEnabled: Boolean) : super(
        buildList {
            add("seekers")
            add("seekers_search")
            add("availability")
            add("seekers_flatmates_preferences")
            add("searching_in")
            add("summary")
            if (!networkApiEnabled) {
                add("photos")
            }
        }
    ) {
        mode = 1
    }

    /**
     * Property drafts: the short verify flow uses the "_basic" section list, which the skip rules
     * below never match by name.
     */
    constructor(networkApiEnabled: Boolean, isShortAdVerify: Boolean) : super(
        buildList {
            if (isShortAdVerify) {
                add("address_basic")
                add("advertiser_basic")
                add("property_basic")
                add("rooms_basic")
                add("existing_flatmates_basic")
                add("summary_basic")
                add("photos_basic")
            } else {
                add("property")
                add("whole_property")
                add("address")
                add("advertiser")
                add("rooms")
                add("availability")
                add("existing_flatmates")
                add("new_flatmates")
                add("summary")
                if (!networkApiEnabled) {
                    add("photos")
                }
            }
        }
    ) {
        mode = 0
    }

    override fun filterName(sectionName: String, data: StoredRecord): String {
        when (mode) {
            0 -> {
                // When a section does not apply, super is called again with that name to move past
                // it to the next one.
                var name = super.filterName(sectionName, data)
                val shortDraft = data as ShortLetDraft
                val isWholeProperty = name == "whole_property"
                val isFlatshare = shortDraft.isFlatshare
                // Skip sections that do not apply to the draft's property type
                if (isWholeProperty && !isFlatshare) {
                    name = super.filterName(name, data)
                } else if (name == "rooms" && isFlatshare && shortDraft.roomCount <= 1) {
                    name = super.filterName(name, data)
                } else if (name == "existing_flatmates" && isFlatshare) {
                    name = super.filterName(name, data)
                }
                return name
            }
            else -> return super.filterName(sectionName, data)
        }
    }

    override fun filterValue(sectionName: String, data: StoredRecord): String {
        when (mode) {
            0 -> {
                var name = super.filterValue(sectionName, data)
                val shortDraft = data as ShortLetDraft
                val isWholeProperty = name == "whole_property"
                val isFlatshare = shortDraft.isFlatshare
                // Skip sections that do not apply to the draft's property type
                if (isWholeProperty && !isFlatshare) {
                    name = super.filterValue(name, data)
                } else if (name == "rooms" && isFlatshare && shortDraft.roomCount <= 1) {
                    name = super.filterValue(name, data)
                } else if (name == "existing_flatmates" && isFlatshare) {
                    name = super.filterValue(name, data)
                }
                return name
            }
            else -> return super.filterValue(sectionName, data)
        }
    }
}

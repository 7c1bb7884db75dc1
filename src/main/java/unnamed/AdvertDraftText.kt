package unnamed

/**
 * The title and phone number of an advert draft, offered or wanted; other drafts have none and
 * ignore writes.
 */
var StoredRecord.title: String?
    get() = when (this) {
        is ShortLetDraft -> title
        is RoomWantedDraft -> title
        else -> null
    }
    set(value) {
        when (this) {
            is ShortLetDraft -> title = value
            is RoomWantedDraft -> title = value
        }
    }

var StoredRecord.phoneNumber: String?
    get() = when (this) {
        is ShortLetDraft -> phoneNumber
        is RoomWantedDraft -> phoneNumber
        else -> null
    }
    set(value) {
        when (this) {
            is ShortLetDraft -> phoneNumber = value
            is RoomWantedDraft -> phoneNumber = value
        }
    }

var StoredRecord.displayPhoneNumber: Boolean
    get() = when (this) {
        is ShortLetDraft -> displayPhoneNumber
        is RoomWantedDraft -> displayPhoneNumber
        else -> false
    }
    set(value) {
        when (this) {
            is ShortLetDraft -> displayPhoneNumber = value
            is RoomWantedDraft -> displayPhoneNumber = value
        }
    }

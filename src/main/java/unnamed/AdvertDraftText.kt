package unnamed

/*
 * The title and phone fields of an advert draft under their names. The draft stores them in the
 * fields AdvertMapper fills from and sends as "ad_title", "tel" and "display_tel".
 */

var StoredRecord.title: String?
    get() = description
    set(value) {
        description = value
    }

var StoredRecord.phoneNumber: String?
    get() = currency
    set(value) {
        currency = value
    }

var StoredRecord.displayPhoneNumber: Boolean
    get() = active
    set(value) {
        active = value
    }

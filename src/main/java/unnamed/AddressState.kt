package unnamed

/** Whether the address step of an offered-advert draft has been filled in. */
sealed interface AddressState

object AddressEntered : AddressState

object AddressNotEntered : AddressState

val AdvertFlatmateDraft.addressState: AddressState
    get() = if (advertDraft.postcode.isNullOrBlank()) AddressNotEntered else AddressEntered

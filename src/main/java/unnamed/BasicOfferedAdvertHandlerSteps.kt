package unnamed

/** The posting steps' handlers, under the names the step results and the release code use. */
val BasicOfferedAdvertHandler.addressHandler: AddressViewModel2? get() = addressStep

val BasicOfferedAdvertHandler.advertiserTypeHandler: AdvertDraftHandler? get() = advertiserStep

internal val BasicOfferedAdvertHandler.existingFlatmatesHandler: ExistingFlatmatesViewModel? get() = existingFlatmatesStep

val BasicOfferedAdvertHandler.summaryHandler: AdvertDraftHandler? get() = summaryStep

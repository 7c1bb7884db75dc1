package unnamed

/** What SwitchingProvider builds under the name ActionHitBuilder for the report view model: a hit builder over the app's JSON codec. */
class ActionHitBuilder3(val jsonCodec: JsonCodec)

package unnamed

import java.io.Serializable

/** The upgrade screen's choices: the prices shown, the advert kind and the extra listings on offer. */
class UpgradeDraft(
    var pricing: Any?,
    var advertKind: Any?,
    var extras: List<ExtraListingPack>,
) : Serializable {
    var selectedExtra: ExtraListingPack? = extras.minByOrNull { it.count }
}

/** A pack of extra listings that can be bought. */
class ExtraListingPack(val count: Int, val productId: String) : Serializable

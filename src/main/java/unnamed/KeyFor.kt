package unnamed

import java.io.Serializable

/** The click key a row built here sends back for [key]. */
fun AdvertViewModelBase.keyFor(key: Serializable): ItemKey = ItemKey(key)

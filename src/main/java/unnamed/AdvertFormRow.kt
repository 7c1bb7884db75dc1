package unnamed

import kotlin.reflect.KClass

/** A row of the advert form list; type picks the view that draws it. */
interface AdvertFormRow {
    val id: ItemId
    val type: KClass<*>
}

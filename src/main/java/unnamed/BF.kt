package unnamed

import kotlin.reflect.KClass

/** A row of the advert form list; type picks the view that draws it. */
interface BF {
    val id: ItemId
    val type: KClass<*>
}

/*
 * Wraps a SpaceItem7 as a form row with a new SpaceId per instance.
 */
package unnamed

import kotlin.reflect.KClass

class SpaceEntity(val space: SpaceItem7) : AdvertFormRow {

    override val id: ItemId = SpaceId()

    override val type: KClass<*>
        get() = SpaceEntity::class
}

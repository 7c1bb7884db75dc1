/*
 * List row wrapping a space item, with its own Space2 row id per instance.
 */
package unnamed

import kotlin.reflect.KClass

class SpaceKey(
    val space: SpaceItem7,
) : ListRow {

    val id: RowId = Space2()

    override val type: KClass<SpaceKey>
        get() = SpaceKey::class

    override fun rowId(): RowId = id

}

/*
 * Screen entry wrapping InfoDetails that reports InfoEntryId and its own class as type.
 */
package unnamed

import kotlin.reflect.KClass

class InfoWrapper2(
    val info: InfoDetails
) : ScreenEntry {
    override fun id(): EntryId = InfoEntryId
    override fun getType(): KClass<*> = InfoWrapper2::class
}

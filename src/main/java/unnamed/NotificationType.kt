package unnamed

import kotlin.reflect.KClass

/** A row of the notification list: its id and the kind of row it is. */
interface NotificationType {
    fun getId(): Any?
    fun getType(): KClass<*>
}

/*
 * Event payload carrying a ThreadKey and a FilterSet together.
 */
package unnamed

class FilterRequest2(
    val from: ThreadKey,
    val filters: FilterSet
): EventPayload

/*
 * Holds an icon together with a start and an end padding that are both set to the same standard
 * value, and gives the item value equality over the icon and both paddings.
 */
package unnamed

class AdvertGhostItem (val icon: IconItem) : GroupItem2
{
    val start = Padding.standard
    val end = start

    override fun equals(other: Any?): Boolean
    {
        if (this === other)
            return true
        if (other !is AdvertGhostItem)
            return false
        if (icon != other.icon)
            return false
        if (start.compareTo(other.start) != 0)
            return false
        return end.compareTo(other.end) == 0
    }
    override fun hashCode(): Int
    {
        var result = icon.hashCode()
        result = StringUtils2.hashFloat(result * 31, start, 31)
        result += end.hashCode()
        return result
    }
    override fun toString(): String
    {
        return "AdvertGhostItem(icon=$icon, start=$start, end=$end)"
    }
    // No key is supplied, so every instance returns null here whatever its icon.
    override fun getKey(): Any? { return null }
}

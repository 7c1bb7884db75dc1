/*
 * Navigation destination that carries a class name, filled from inflated XML attributes and folded
 * into equality, hashing and the debug string. Two destinations are equal only when the base
 * equality holds and their class names match, with null matching null.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet

class ClassNameDestination(navProvider: NavProvider) : BaseNavDestination(navProvider) {
    /**
     * Stays null until it is set directly or onInflate finds a value; a later inflate with no
     * value keeps the old one.
     */
    @JvmField
    var className: String? = null

    override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj is ClassNameDestination && super.equals(obj)) {
            val string = this.className
            val otherString = obj.className
            if (string == otherString) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val superHashCode = super.hashCode()
        val className = this.className
        // Uses the standard 31-multiplier combine: a super hash of 2 and a class name hash of 5
        // give 67, and a null name adds 0, which keeps it consistent with equals.
        return if (className != null) className.hashCode() + superHashCode * 31 else superHashCode * 31
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(super.toString())
        stringBuilder.append(" class=")
        val str = this.className
        if (str == null) {
            stringBuilder.append("null")
        } else {
            stringBuilder.append(str)
        }
        return stringBuilder.toString()
    }

    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        // Index 0 below is the first attribute in that styleable array; the typed array is
        // recycled once it has been read.
        val styledAttributes = context.resources.obtainAttributes(attrs, FragmentNavigatorAttrs.STYLEABLE)
        val str = styledAttributes.getString(0)
        if (str != null) {
            this.className = str
        }
        val unit = Unit
        styledAttributes.recycle()
    }
}

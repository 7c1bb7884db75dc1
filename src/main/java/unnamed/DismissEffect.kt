/*
 * On dismiss, passes a Dismissed result to sheet.y when sheet.c() returns true. Equality and
 * hashing use both owner and sheet.
 */
package unnamed

class DismissEffect(val owner: AddressRequest, sheet: DL) {
    val sheet: CL = sheet

    fun dismiss() {
        if (sheet.c()) {
            val result: MK1.a = MK1.e
            sheet.y(DismissalResult.Dismissed)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class match is required, so a subclass instance is never equal to this one.
        if (other != null && DismissEffect::class.java == other.javaClass) {
            val that = other as DismissEffect
            if (owner != that.owner) {
                return false
            }
            return sheet == that.sheet
        }
        return false
    }

    override fun hashCode(): Int {
        return sheet.hashCode() + (owner.hashCode() * 31)
    }
}

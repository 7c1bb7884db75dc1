/*
 * Carries a OneTapResponse as a SignInOutcome, comparing and hashing by that response alone; its
 * text form starts with OneTap rather than the class name.
 */
package unnamed

data class OneTapResult(val result: OneTapResponse) : SignInOutcome {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is OneTapResult) {
            return false
        } else {
            val oneTap = other as OneTapResult
            if (this.result != oneTap.result) {
                return false
            }
            return true
        }
    }

    override fun hashCode(): Int {
        return this.result.hashCode()
    }

    override fun toString(): String {
        return "OneTap(result=" + this.result + ")"
    }
}

/*
 * Drop-down filter for the minimum length of stay, with key and tag both "length_of_stay_min".
 */
package unnamed

class LengthOfStayMinFilter : AbstractDropDownItem("length_of_stay_min") {

    var term = FilterTerm.NOT_SET
        private set
        get() = field

    /**
     * Stores the term, then rebuilds key from its text, where null text gives SelectMinTerm a
     * null.
     */
    fun setTerm(term: FilterTerm) {
        this.term = term
        key = ActivityResult(SelectMinTerm(term.text?.let { kotlin.text.b.f(it) }))
    }

    override val tag: String = "length_of_stay_min"
}

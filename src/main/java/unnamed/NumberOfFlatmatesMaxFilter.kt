/*
 * Drop-down filter item for the maximum flatmate count, starting at NOT_SET.
 */
package unnamed

class NumberOfFlatmatesMaxFilter : AbstractDropDownItem("number_of_flatmates_max") {
    override val tag: String = "number_of_flatmates_max"

    var status: FilterValues.MaxFlatmates = FilterValues.MaxFlatmates.NOT_SET
}

/*
 * Holds the settings and the entered range of a filter row with a min and a max number input. The
 * tag serves as both id and key, and the type is always MIN_MAX. Each alias property reads and
 * writes one backing field, so two aliases of the same field always agree.
 */
package unnamed

/**
 * A filter row with a minimum and a maximum number input; the values typed in are stored back in
 * [minValue] and [maxValue]. Several callers name the same fields differently (labelText/title,
 * minLabel/minHint/hint, currency/currencySymbol/prefix, maxDigits/minFieldLength/maxLength, ...).
 */
class MinMaxEditTextParams(val tag: String) : FilterItemParams {
    /**
     * id and key both return tag, so they never differ from each other.
     */
    override val id: String
        get() = tag

    override val key: Any?
        get() = tag

    override val type: SelectionStyle = SelectionStyle.MIN_MAX

    var title: String? = null
    var iconRes: Int = 0
    var hint: String? = null
    var secondHint: String? = null
    var prefix: String? = null
    var placeholder: String? = null
    var secondPlaceholder: String? = null
    var maxLength: Int = 0
    var secondMaxLength: Int = 0
    var minValue: Int? = null
    var maxValue: Int? = null
    var minInputType: Int = 0
    var maxInputType: Int = 0

    /**
     * labelText is another name for title, so setting either one changes both.
     */
    var labelText: String?
        get() = title
        set(value) { title = value }
    /**
     * minLabel and minHint both write hint, so whichever is set last wins; setting minLabel to
     * "From" and then minHint to "Min" leaves hint as "Min".
     */
    var minLabel: String?
        get() = hint
        set(value) { hint = value }
    var minHint: String?
        get() = hint
        set(value) { hint = value }
    /**
     * maxLabel and maxHint share secondHint, and currency and currencySymbol share prefix, with
     * the same rule that the last write wins.
     */
    var maxLabel: String?
        get() = secondHint
        set(value) { secondHint = value }
    var maxHint: String?
        get() = secondHint
        set(value) { secondHint = value }
    var currency: String?
        get() = prefix
        set(value) { prefix = value }
    var currencySymbol: String?
        get() = prefix
        set(value) { prefix = value }
    /**
     * maxDigits and minFieldLength share maxLength, and maxDecimal and maxFieldLength share
     * secondMaxLength.
     */
    var maxDigits: Int
        get() = maxLength
        set(value) { maxLength = value }
    var minFieldLength: Int
        get() = maxLength
        set(value) { maxLength = value }
    var maxDecimal: Int
        get() = secondMaxLength
        set(value) { secondMaxLength = value }
    var maxFieldLength: Int
        get() = secondMaxLength
        set(value) { secondMaxLength = value }
    /**
     * minSelected and maxSelected mirror minValue and maxValue, which valueCallBack overwrites.
     */
    var minSelected: Int?
        get() = minValue
        set(value) { minValue = value }
    var maxSelected: Int?
        get() = maxValue
        set(value) { maxValue = value }

    /**
     * Replaces both ends of the range at once, nulls included; Pair(300, null) sets minValue to
     * 300 and clears maxValue.
     */
    fun valueCallBack(values: Pair<Int?, Int?>) {
        minValue = values.first
        maxValue = values.second
    }
}

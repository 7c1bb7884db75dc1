/*
 * Counts the females, males and others in a group and derives flags from those counts, such as
 * whether just one kind is present, whether the group is mixed and how many people it holds. The
 * public flag vals are computed once when the object is built, while the private helpers are
 * getters. The companion gives common presets, and doubled scales every count.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Gender(
    @SerializedName("female") @Expose val females: Int,
    @SerializedName("male") @Expose val males: Int,
    @SerializedName("other") @Expose val other: Int
) : Serializable {

    private val doesNotContainMales
        get() = males == 0
    private val doesNotContainFemales
        get() = females == 0
    private val doesNotContainOther
        get() = other == 0

    private val containsMales
        get() = males > 0
    private val containsFemales
        get() = females > 0
    private val containsOther
        get() = other > 0

    /**
     * Only one kind may be above zero, so (0,2,0) sets onlyMales and isMultipleMales while (1,2,0)
     * sets neither.
     */
    val onlyMales = containsMales && doesNotContainFemales && doesNotContainOther
    val isSingleMale = onlyMales && males == 1
    val isMultipleMales = onlyMales && males > 1

    val onlyFemales = containsFemales && doesNotContainMales && doesNotContainOther
    val isSingleFemale = onlyFemales && females == 1
    val isMultipleFemales = onlyFemales && females > 1

    val onlyOther = containsOther && doesNotContainFemales && doesNotContainMales
    val isSingleOther = onlyOther && other == 1
    val isMultipleOther = onlyOther && other > 1

    /**
     * True when at least two kinds are above zero, as in (1,0,1), and negative counts never count
     * as present.
     */
    val isMixed = (containsFemales && containsMales) ||
            (containsFemales && containsOther) ||
            (containsMales && containsOther)

    val hasFemales = females > 0
    val hasMale = males > 0
    val hasFemale = females > 0
    val hasNonBinary = other > 0

    /**
     * Sums all three counts, so (1,1,0) gives 2 and sets isMultiple, while (0,0,0) gives 0 and
     * sets isAny.
     */
    val total = females + males + other

    val isNotEmpty = total > 0
    val isSingle = total == 1
    val isMultiple = total > 1

    /** No count set: the gender is left open. */
    val isAny = total == 0

    /** A mixed occupation needs more than one person. */
    val isMixedOccupationAvailable = isMultiple

    val maleCount: Int get() = males

    /** The counts as the room-wanted request mapper reads a draft's seekers. */
    fun females(): Int = females
    fun males(): Int = males
    fun others(): Int = other

    val femaleCount: Int get() = females

    companion object {
        fun of(females: Int, males: Int, other: Int): Gender = Gender(females, males, other)

        val OTHER = of(0, 0, 1)
        /**
         * NON_BINARY refers to the same instance as OTHER.
         */
        val NON_BINARY = OTHER
        val TWO_OTHER = of(0, 0, 2)
        val MALE = of(0, 1, 0)
        val FEMALE = of(1, 0, 0)
        val FEMALE_AND_MALE = of(1, 1, 0)
        val TWO_FEMALES = of(2, 0, 0)
        val TWO_MALES = of(0, 2, 0)

        /** No one specified yet: no females, males or others. */
        val DEFAULT = of(0, 0, 0)
    }

    /**
     * Each count is multiplied by two, so FEMALE_AND_MALE becomes (2,2,0), and Int overflow wraps.
     */
    fun doubled(): Gender = of(females * 2, males * 2, other * 2)
}

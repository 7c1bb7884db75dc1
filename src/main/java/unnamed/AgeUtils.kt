package unnamed

object AgeUtils {
    private const val MINIMUM_AGE = 18

    @JvmStatic
    fun isUnderMinimumAge(age: Int): Boolean = age < MINIMUM_AGE

    /** An age given but under the minimum; no age (null) is not invalid. */
    @JvmStatic
    fun isInvalidAge(age: Int?): Boolean = age != null && isUnderMinimumAge(age)
}

package unnamed

object AgeUtils {
    private const val MINIMUM_AGE = 18

    @JvmStatic
    fun isUnderMinimumAge(age: Int): Boolean = age < MINIMUM_AGE
}

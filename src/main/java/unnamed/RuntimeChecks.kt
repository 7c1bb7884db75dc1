/*
 * Returns the given ConfigReader, or throws a NullPointerException naming scope when it is null.
 */
package unnamed

object RuntimeChecks {

    @JvmStatic
    fun checkScope(scope: ConfigReader?): ConfigReader {
        if (scope == null) {
            throw NullPointerException("scope")
        }
        return scope
    }
}

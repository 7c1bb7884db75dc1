/*
 * Manage-advert state carrying a single error message string.
 */
package unnamed

class ErrorMessage7(val message: String) : ManageAdvertState

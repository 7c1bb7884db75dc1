/*
 * Carries the ContactDetailsArgs for the contact details screen and compares them by value.
 */
package unnamed

data class OpenContactDetails(val args: ContactDetailsArgs)

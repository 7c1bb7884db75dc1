/*
 * Contact action that carries a phone number as a plain string.
 */
package unnamed

internal class PhoneNumberHolder(val phoneNumber: String): ContactAction

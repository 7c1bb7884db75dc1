/*
 * Wraps a RegistrationData value as an ArgsContract2.
 */
package unnamed

internal class ArgsWrapper2(val args:RegistrationData):ArgsContract2

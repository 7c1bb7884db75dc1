/*
 * Password subtype of PasswordBase that carries the entered password string.
 */
package unnamed

public class PasswordInput(public val password: String): PasswordBase()

/*
 * Serializable request carrying a password string; equality and hashing use the password alone,
 * and toString prints the password as given.
 */
package unnamed

import java.io.Serializable

public class PasswordBottomSheetRequest(public val password: String): Serializable {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PasswordBottomSheetRequest) {
      return false
    }
    if (password != other.password) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    return password.hashCode()
  }

  public override fun toString(): String {
    return StringUtils2.appendAndBuild(StringBuilder("PasswordBottomSheetRequest(password="), password, ")")
  }
}

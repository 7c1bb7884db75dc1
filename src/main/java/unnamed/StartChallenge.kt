/*
 * Challenge event that starts a challenge from its InitChallengeArgs, equal, hashed and printed by
 * those args alone.
 */
package unnamed

public class StartChallenge(public val args: InitChallengeArgs): ChallengeEvent() {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is StartChallenge) {
      return false
    }
    if (args != other.args) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    return args.hashCode()
  }

  public override fun toString(): String {
    return "StartChallenge(args=$args)"
  }
}

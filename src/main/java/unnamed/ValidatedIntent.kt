/*
 * Immutable value holding a client secret, an integer flow outcome, a cancel flag and optional
 * source and account ids.
 */
package unnamed

internal data class ValidatedIntent(
  val clientSecret: String,
  val flowOutcome: Int,
  val canCancelSource: Boolean,
  val sourceId: String?,
  val source: ExtendedRecord?,
  val stripeAccountId: String?,
) {
  /**
   * Prints every field under the label Validated rather than the class name.
   */
  override fun toString(): String =
    "Validated(clientSecret=" + clientSecret + ", flowOutcome=" + flowOutcome +
      ", canCancelSource=" + canCancelSource + ", sourceId=" + sourceId +
      ", source=" + source + ", stripeAccountId=" + stripeAccountId + ")"
}

/*
 * Serializable badge styling: text, optional left icon, colours and optional corner radius.
 */
package unnamed

import java.io.Serializable

data class BadgeItem(
  val text: String,
  val leftIcon: Int?,
  val textColor: Int,
  val backgroundColor: Int,
  val cornerRadius: CornerRadius?
) : Serializable

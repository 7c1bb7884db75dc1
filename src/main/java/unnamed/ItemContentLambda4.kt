@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.updateChangedFlags

private class ItemContentLambda4(
  val item: Label,
  val owner: ItemOwner,
  val content: (Int) -> Unit,
  val flags: Int,
  val changed: Int,
  val kind: Int,
) : Function2<ComposerHandle?, Int, Unit> {

  override fun invoke(composer: ComposerHandle?, arg: Int) {
    // Kind 0 renders LabelItem; every other value renders AlternateLabelItem.
    when (kind) {
      // Bit 0 is forced on in flags before updateChangedFlags in both branches.
      0 -> LabelItem(
        item,
        owner,
        content,
        composer,
        updateChangedFlags(flags or 0b00000001),
        changed,
      )

      else -> AlternateLabelItem(
        item,
        owner,
        content,
        composer,
        updateChangedFlags(flags or 0b00000001),
        changed,
      )
    }
  }
}

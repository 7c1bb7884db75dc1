/*
 * An immutable display model for one draft-advert card. It holds an optional photo state, a
 * fallback icon, three labels, a delete icon, two float values and an ActivityResult key. equals
 * and hashCode both cover all nine constructor properties, so two cards built from equal content
 * compare equal and hash alike. It is used as a GroupItem2 whose extra is always null.
 */
package unnamed

class AdvertDraftCardItem(

    val advertPhoto: PhotoState?,

    val noPhoto: IconItem,

    val advertTitle: Label,

    val progressText: Label,

    val continueButton: Label,

    val deleteIcon: IconItem,

    val start: Float,

    val end: Float,

    val key: ActivityResult

) : GroupItem2 {

  /**
   * A getter returning null on every read, so this item never supplies an extra payload.
   */
  override val extra: Any? get() {
    return null
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdvertDraftCardItem) return false
    if (advertPhoto != other.advertPhoto) return false
    if (noPhoto != other.noPhoto) return false
    if (advertTitle != other.advertTitle) return false
    if (progressText != other.progressText) return false
    if (continueButton != other.continueButton) return false
    if (deleteIcon != other.deleteIcon) return false
    // Float.compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
    // Float.hashCode below.
    if (start.compareTo(other.start) != 0) return false
    if (end.compareTo(other.end) != 0) return false
    if (key != other.key) return false
    return true
  }

  override fun hashCode(): Int {
    // A null photo hashes as 0. Each later field folds in as 31 * result + hash.
    var result = advertPhoto?.hashCode() ?: 0
    result = 31 * result + noPhoto.hashCode()
    result = 31 * result + advertTitle.hashCode()
    result = 31 * result + progressText.hashCode()
    result = 31 * result + continueButton.hashCode()
    result = 31 * result + deleteIcon.hashCode()
    result = 31 * result + start.hashCode()
    result = 31 * result + end.hashCode()
    result = 31 * result + key.hashCode()
    return result
  }

  override fun toString(): String {
    return "AdvertDraftCardItem(" +
        "advertPhoto=$advertPhoto, " +
        "noPhoto=$noPhoto, " +
        "advertTitle=$advertTitle, " +
        "progressText=$progressText, " +
        "continueButton=$continueButton, " +
        "deleteIcon=$deleteIcon, " +
        "start=$start, " +
        "end=$end, " +
        "key=$key" +
        ")"
  }
}

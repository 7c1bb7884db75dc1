/*
 * Settings list row for a profile photo under the fixed DEFAULT id; hashCode is that id's hash
 * times 31 plus the photo's hash.
 */
package unnamed

data class PhotoItem(
    val profilePhoto: PhotoData
) : SettingsListItem(PhotoItemId.DEFAULT) {

    override fun hashCode(): Int {
        return PhotoItemId.DEFAULT.hashCode() * 31 + profilePhoto.hashCode()
    }

    override fun toString(): String {
        return "Photo(itemId=" + PhotoItemId.DEFAULT + ", profilePhoto=" + profilePhoto + ")"
    }
}

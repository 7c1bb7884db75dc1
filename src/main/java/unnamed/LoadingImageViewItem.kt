/*
 * Holds a photo with its loading and missing-photo resource ids for an image view, with equality
 * over those three fields.
 */
package unnamed

import com.ralletix.spareroomuk.R

class LoadingImageViewItem(val picture: Photo?,
                           val loadingPhoto: Int,
                           val noPhoto: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingImageViewItem) return false

        if (picture != other.picture) return false
        if (loadingPhoto != other.loadingPhoto) return false
        if (noPhoto != other.noPhoto) return false

        return true
    }

    override fun hashCode(): Int {
        var result = picture?.hashCode() ?: 0
        result = 31 * result + loadingPhoto
        result = 31 * result + noPhoto
        // These two colour ids are the same for every instance, so they shift all hashes alike and
        // change no equality result.
        result = 31 * result + R.color.gallery_to_blue_charcoal
        result = 31 * result + R.color.dust_grey_to_tower_grey
        return result
    }

    override fun toString(): String {
        return "LoadingImageViewItem(picture=$picture, loadingPhoto=$loadingPhoto, noPhoto=$noPhoto, background=2131099788, iconTint=2131099779)"
    }


}

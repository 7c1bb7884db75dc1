package unnamed

import java.io.Serializable

/** What the home screen asks the post-ad helper to publish with: whether the draft's images are uploaded too. */
class ImageUploadRequest2(val uploadImages: Boolean) : Serializable

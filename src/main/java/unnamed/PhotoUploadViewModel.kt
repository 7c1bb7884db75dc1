package unnamed

import androidx.lifecycle.ViewModel

/** The activity's holder of the posted advert's photo uploads, shared by the posting screens. */
class PhotoUploadViewModel : ViewModel()

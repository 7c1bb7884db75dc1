package unnamed

import android.app.Application

/** Builds an advert preview from the form fields; [kind] picks the preview. */
class AdvertPreviewBuilder(val application: Application, val formFields: AdvertFormFields, val kind: Int)

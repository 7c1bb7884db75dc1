package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/** The enquiry form's view model; the form fields give the labels and hints. */
class EnquiryViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val formFields: AdvertFormFields,
) : AndroidViewModel(application)

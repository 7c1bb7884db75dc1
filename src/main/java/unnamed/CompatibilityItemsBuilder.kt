package unnamed

import android.app.Application

/** Builds the wanted advert's compatible with section; the formatters are cast by the caller to the helper each text needs. */
class CompatibilityItemsBuilder(
    app: Application,
    val advertUtils: Any,
    val genderFormatter: Any,
    val ageFormatter: Any,
    val occupationFormatter: Any,
) : AdvertViewModelBase(app)

package unnamed

import android.app.Application

/** Builds the wanted advert's compatible with section; the formatters are cast by the caller to the helper each text needs. */
class CompatibilityItemsBuilder(
    app: Application,
    val advertUtils: Any,
    val genderFormatter: Any,
    val ageFormatter: Any,
    val occupationFormatter: Any,
) : AdvertViewModelBase(app) {

    constructor(advertUtils: Any, genderFormatter: Any, occupationFormatter: Any, ageFormatter: Any, app: Application) :
        this(app, advertUtils, genderFormatter, ageFormatter, occupationFormatter)

    /** One icon-and-text row of the section. */
    fun labelledItem(iconRes: Int, text: CharSequence): LabelledItem = AdvertFormMapper.createLabelledItem(iconRes, text.toString())
}

package unnamed

import android.app.Application

/** Builds the wanted advert's about me section; the formatters are cast by the caller to the helper each text needs. */
class AdvertFormMapper2(
    app: Application,
    val advertUtils: Any,
    val budgetFormatter: Any,
    val dateFormatter: Any,
    val stayFormatter: Any,
    val householdFormatter: Any,
) : AdvertViewModelBase(app) {

    constructor(advertUtils: Any, budgetFormatter: Any, dateFormatter: Any, stayFormatter: Any, householdFormatter: Any, app: Application) :
        this(app, advertUtils, budgetFormatter, dateFormatter, stayFormatter, householdFormatter)

    /** One icon-and-text row of the section. */
    fun labelledItem(iconRes: Int, text: CharSequence): LabelledItem = AdvertFormMapper.createLabelledItem(iconRes, text.toString())
}

package unnamed

import android.app.Application

/** The row builder of the search filter screens: the offered and wanted main filter lists and their dialogs. */
class InboxViewModel3(
    val application: Application,
    val errorMapper: AuthErrorMapper,
    val dateUtils: DateUtils,
    val displayHelper: AdvertDisplayHelper,
    val dialogs: Dialogs,
    val secondDialogs: Dialogs,
    val formFields: AdvertFormFields,
    val offeredFilters: FilterBase<*>,
    val wantedFilters: FilterBase<*>,
)

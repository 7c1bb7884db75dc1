/*
 * Android view model that builds one MyAdvertsListViewModel from its injected dependencies and
 * exposes it under two property names. The inner model is handed this view model's viewModelScope,
 * so any coroutines it launches in that scope are cancelled when this view model is cleared.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class ListingQuotasViewModel (savedStateHandle: SavedStateHandle, sessionManager: SessionManager2, myAdvertsDao: AdvertDetails,

                              advertUtils: AdvertDisplayHelper, builder: LabelFormatter,

                              listingQuotasBuilder: PropertyOfferedAdvertBuilder, listingQuotasHelper: ObjectAdapter,

                              app: Application
) : AndroidViewModel(app)
{
    /**
     * Built once during construction; the controller getter returns this same instance rather than
     * creating a new one.
     */
    val quotaModel: MyAdvertsListViewModel = MyAdvertsListViewModel(app, savedStateHandle, sessionManager, myAdvertsDao, advertUtils,
                                                                    builder, listingQuotasBuilder, listingQuotasHelper, this.viewModelScope)

    /** The handler of the adverts list, as the list screen calls it. */
    val controller: MyAdvertsListViewModel get() = quotaModel

}

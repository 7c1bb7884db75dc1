package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/** The saved adverts screen's view model: the saved adverts DAO pages the list, the advert repository filters it. */
class SavedAdvertsViewModel2(
    val savedStateHandle: SavedStateHandle,
    val advertsDao: AccountDao,
    val advertRepository: AdvertRepository,
    app: Application,
) : AndroidViewModel(app)

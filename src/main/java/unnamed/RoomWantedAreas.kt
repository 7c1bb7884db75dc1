package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The areas an advert can be placed in (areas.pl): the location repository fetches them. */
typealias PlaceAdvertAreaDao = LocationRepository

/** The room-wanted areas picker's handler: its state is the list of top-level areas. */
@Suppress("UNUSED_PARAMETER")
class RoomWantedAreas(
    scope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
    private val placeAdvertAreaDao: PlaceAdvertAreaDao,
    builder: AdvertBuilder,
) : BaseHandler(MutableLiveData<Any?>(), scope = scope) {

    fun runAction(action: suspend () -> Unit) = launch({ action() })

    suspend fun loadAreas() {
        val dao = placeAdvertAreaDao
        val params = dao.queryParamsBuilder.toSortedParams(emptyMap(), false)
        setState(withContext(Dispatchers.IO) { dao.httpClient.execute(dao.locationRestService.fetchLocations(params)) })
    }
}

/** Loads the areas into [areas]; [settings] are the picker's settings, when it has any. */
class LoadAreasAction(val settings: SettingsInput?, val areas: RoomWantedAreas) : suspend () -> Unit {
    override suspend fun invoke() = areas.loadAreas()
}

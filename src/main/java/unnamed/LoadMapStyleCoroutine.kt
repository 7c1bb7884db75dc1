package unnamed

import android.content.Context
import com.ralletix.spareroomuk.R

class LoadMapStyleCoroutine(private val mapOwner: MapOwner, private val dataFetcher: FetchTarget) {
    suspend fun invoke() {
        val context: Context = mapOwner.context
        // The style comes from the bundled raw resource and is loaded with the map owner's
        // context.
        ComponentDispatcher.variantThirteen.loadStyle(
            context,
            dataFetcher,
            R.raw.style_json
        )
    }
}

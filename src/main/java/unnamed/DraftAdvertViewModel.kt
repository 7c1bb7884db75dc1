/*
 * Android view model that builds a ScreenViewModel3 on its own view-model scope, passing it the
 * saved state handle and every injected helper, and exposes it as viewModel.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

class DraftAdvertViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    postAdvertHelper: Combiner,
    postAdvertBuilder: AddressBuilder,
    builder: AdvertFormMapper,
    draftAdvertDao: DraftRepository,
    pictureDao: PictureDao
) : AndroidViewModel(app) {
    val viewModel = ScreenViewModel3(
        ViewModelScopes.of(this),
        savedStateHandle,
        postAdvertHelper,
        postAdvertBuilder,
        builder,
        draftAdvertDao,
        pictureDao
    )
}

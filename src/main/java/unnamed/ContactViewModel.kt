package unnamed

import android.app.Application

class ContactViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Created once with the view model and lives as long as it does.
     */
    val helper = ModelLoader(21)
}

package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import com.ralletix.db.RalletixDatabase

/** A view model over the app's database. */
class DatabaseViewModel(
    val savedStateHandle: SavedStateHandle,
    val database: RalletixDatabase,
    application: Application,
) : AndroidViewModel(application)

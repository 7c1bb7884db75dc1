package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

class DialogsViewModel(app: Application, savedStateHandle: SavedStateHandle, dialogs: Dialogs) : AndroidViewModel(app)

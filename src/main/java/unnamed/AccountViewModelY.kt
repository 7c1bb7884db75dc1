package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

class AccountViewModelY(app: Application, savedStateHandle: SavedStateHandle, builder: LabelFormatter) : AndroidViewModel(app)

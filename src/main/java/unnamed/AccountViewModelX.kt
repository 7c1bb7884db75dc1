package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AccountViewModelX(app: Application) : AndroidViewModel(app)

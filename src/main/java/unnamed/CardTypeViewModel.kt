package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class CardTypeViewModel(app: Application) : AndroidViewModel(app)

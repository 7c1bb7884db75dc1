package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class TermsViewModel(app: Application) : AndroidViewModel(app)

package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ReviewsBuilderViewModel(app: Application) : AndroidViewModel(app)

package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class GalleryViewModel(app: Application) : AndroidViewModel(app)

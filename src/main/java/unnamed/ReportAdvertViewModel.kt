package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ReportAdvertViewModel(app: Application, builder: LabelFormatter, userPreferences: UserPreferencesStore) : AndroidViewModel(app)

package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel as ViewModelBase

public class FileStore(
    app: Application
) : ViewModelBase(app) {

    /**
     * Each FileStore builds its own registry when it is constructed.
     */
    public val registry = SearchHistoryObserver(21)
}

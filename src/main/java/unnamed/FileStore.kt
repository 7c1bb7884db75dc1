/*
 * Application-scoped ViewModel that creates one SearchHistoryObserver with argument 21 and keeps
 * it for the ViewModel's lifetime.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

public class FileStore(
    app: Application
) : AndroidViewModel(app) {

    public val registry = SearchHistoryObserver(21)
}

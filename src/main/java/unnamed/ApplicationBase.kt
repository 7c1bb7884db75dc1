/*
 * Abstract ViewModel base; both constructors call the empty super constructor and do not pass the
 * Application on.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel as ViewModelBase

abstract class ApplicationBase : ViewModelBase {
    constructor(application: Application) : super()

    constructor() : super()
}

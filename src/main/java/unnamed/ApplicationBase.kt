package unnamed

import android.app.Application

abstract class ApplicationBase : ViewModelBase {
    /**
     * The application argument is not passed on; both constructors call the same super().
     */
    constructor(application: Application) : super()

    constructor() : super()
}

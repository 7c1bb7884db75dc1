package unnamed

import android.app.Application

/**
 * View model holding a [NameValidator].
 *
 * @param application Application instance passed to [AdvertViewModelBase]
 * @param nameValidator The validator for names
 */
class ValidatedNameViewModel(
    application: Application,
    val nameValidator: NameValidator
) : AdvertViewModelBase(application) {

    var kind: Int = 0
        private set

    constructor(application: Application, nameValidator: NameValidator, kind: Int) : this(application, nameValidator) {
        this.kind = kind
    }
}

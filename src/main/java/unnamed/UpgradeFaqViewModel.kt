package unnamed

import androidx.lifecycle.ViewModel

/** The upgrade FAQ sheet's view model; the sheet reads everything it shows from its arguments. */
class UpgradeFaqViewModel : ViewModel()

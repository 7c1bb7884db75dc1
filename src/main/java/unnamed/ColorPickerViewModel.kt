package unnamed

import android.app.Application

/**
 * ViewModel that holds the [colorPickerBuilder].
 *
 * @param mode Every mode sets up the view model the same way.
 */
class ColorPickerViewModel(
    application: Application,
    val colorPickerBuilder: AdvertFormViewModel,
    mode: Int
) : AdvertViewModelBase(application)

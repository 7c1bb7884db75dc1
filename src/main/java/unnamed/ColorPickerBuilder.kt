package unnamed

import android.app.Application

/** Builds the colour rows of the label editor from the app's resources. */
class ColorPickerBuilder(val app: Application)

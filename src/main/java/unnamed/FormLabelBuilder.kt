package unnamed

import android.app.Application

/** Builds the labels of a form's options with the label formatter; [kind] picks the form. */
class FormLabelBuilder(val application: Application, val labelFormatter: LabelFormatter, val kind: Int)

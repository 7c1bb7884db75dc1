package unnamed

import com.google.android.material.button.MaterialButton

/** The interests screen's save button (btnSave in the layout). */
val InterestsBinding.saveButton: MaterialButton get() = btnSave

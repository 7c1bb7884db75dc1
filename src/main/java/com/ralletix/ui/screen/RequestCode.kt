package com.ralletix.ui.screen

import androidx.fragment.app.Fragment

/** The request code the sheet was opened with (argument "requestCode"), 0 when none was given. */
val Fragment.requestCode: Int
    get() = arguments?.getInt("requestCode", 0) ?: 0

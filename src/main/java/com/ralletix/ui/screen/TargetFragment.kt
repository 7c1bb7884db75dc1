package com.ralletix.ui.screen

/** Request codes the account sheets hand back with their results, so the opener can tell them apart. */
object TargetFragment {
    object AME {
        object BottomSheetRequestCode {
            const val CONFIRM_EMAIL = 1
        }
    }
}

package unnamed

/** Runs once the profile edit sheet's camera permission is held: the screen that opened the sheet is told. */
class PermissionResultCallback(val sheet: ProfileEditBottomSheet, val kind: Int) : () -> Unit {
    override fun invoke() {
        sheet.sheetActionsViewModel.actions.post(PermissionGranted)
    }
}

package unnamed

/** Something a screen started and must dismiss when its view goes (a dialog, a snackbar, a request). */
interface PendingRequest2 {
    fun dismiss()
}

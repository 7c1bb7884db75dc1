/*
 * AppCompat's AlertDialog.Builder under a shorter name; both are one type.
 */
package unnamed

typealias AlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder

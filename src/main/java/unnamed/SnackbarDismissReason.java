/*
 * Two constants, Dismissed and ActionPerformed, for how a snackbar ended.
 */
package unnamed;

public enum SnackbarDismissReason {
    Dismissed,
    ActionPerformed;
}

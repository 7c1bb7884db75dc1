/*
 * Carries ManageVideoNavArgs as a ManageAdvertState value.
 */
package unnamed

class ScreenArgsHolder2(val args: ManageVideoNavArgs) : ManageAdvertState

/*
 * Holds a LinkArgs value and implements SessionCallback with no members of its own.
 */
package unnamed

class ArgsHolder2(val args:LinkArgs) : SessionCallback

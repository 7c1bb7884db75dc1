/*
 * Holds a PermissionWrapper as args, serving as SessionCallback and NavArgsContract.
 */
package unnamed

class SearchArgsHolder(val args: PermissionWrapper) : SessionCallback, NavArgsContract

/*
 * Holds one AdvertArgs value, exposed read-only as args, behind the NavArgsContract type.
 */
package unnamed

class ArgsHolder19(val args: AdvertArgs) : NavArgsContract

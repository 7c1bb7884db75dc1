/*
 * A Destination that carries its FromContextArgs value in the args field.
 */
package unnamed

class ArgsWrapper(@JvmField val args: FromContextArgs) : Destination()

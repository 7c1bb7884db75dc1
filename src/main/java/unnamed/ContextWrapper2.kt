/*
 * Exposes a FilterMode value, named context, through ContextProvider2.
 */
package unnamed

class ContextWrapper2(val context: FilterMode) : ContextProvider2

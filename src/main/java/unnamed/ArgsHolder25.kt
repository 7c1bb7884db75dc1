/*
 * Carries a SearchRequest2 as its args so it can be passed as a SearchEvent.
 */
package unnamed

class ArgsHolder25(
    val args: SearchRequest2
) : SearchEvent

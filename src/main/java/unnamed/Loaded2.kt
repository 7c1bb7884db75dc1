/*
 * Payment state that carries a loaded list of form items.
 */
package unnamed

internal data class Loaded2(
    val items: List<ListItem>
) : PaymentState2()

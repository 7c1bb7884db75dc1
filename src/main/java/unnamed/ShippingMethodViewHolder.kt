/*
 * Holds a ShippingMethodView as the row view of a ViewHolderBase.
 */
package unnamed

class ShippingMethodViewHolder(val shippingMethodView: ShippingMethodView) : ViewHolderBase(shippingMethodView)

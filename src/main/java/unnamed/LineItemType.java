/*
 * Names three kinds of line item: SKU, tax and shipping.
 */
package unnamed;

public enum LineItemType {
    Sku,
    Tax,
    Shipping;
}

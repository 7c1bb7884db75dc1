/*
 * Abstract base that declares BillingDetailsLike but implements none of its members.
 */
package unnamed;

public abstract class RedirectBase implements BillingDetailsLike {

}

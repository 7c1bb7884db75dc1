/*
 * Two named constants, by_user and due_to_advertiser_type, each passing 24 as EnumBase's second
 * argument.
 */
package unnamed;

public final class ConsentReason extends EnumBase {
  public static final ConsentReason BY_USER = new ConsentReason("by_user", 24);
  public static final ConsentReason DUE_TO_ADVERTISER_TYPE =
      new ConsentReason("due_to_advertiser_type", 24);

  public ConsentReason(String name, int maxLength) {
    super(name, maxLength);
  }
}

/*
 * Five actions with the keys sign_in, register, open_country_switch, close and show_new. All pass
 * the same flags value, 16, to EnumBase.
 */
package unnamed;

public final class NavigationAction extends EnumBase {

   public static final NavigationAction signIn = new NavigationAction("sign_in", 16);
   public static final NavigationAction register = new NavigationAction("register", 16);
   public static final NavigationAction openCountrySwitch = new NavigationAction("open_country_switch", 16);
   public static final NavigationAction close = new NavigationAction("close", 16);
   public static final NavigationAction showNew = new NavigationAction("show_new", 16);

   public NavigationAction(String key, int flags) {
      super(key, flags);
   }
}

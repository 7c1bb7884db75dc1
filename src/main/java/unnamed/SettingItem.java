package unnamed;

/**
 * Supplies an AdvertId3 on demand through get().
 */
public interface SettingItem {

    AdvertId3 get();
}

package unnamed;

/**
 * Supplies an AdvertId3 on demand through getId().
 */
public interface SettingItem {

    AdvertId3 getId();
}

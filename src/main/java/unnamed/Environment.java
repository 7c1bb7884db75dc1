package unnamed;

/**
 * The unit system a site's settings give (Country.getUnitSystem).
 */
public interface Environment {
}

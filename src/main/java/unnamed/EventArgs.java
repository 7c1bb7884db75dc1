package unnamed;

/**
 * The arguments of a handled event.
 */
public final class EventArgs {
}

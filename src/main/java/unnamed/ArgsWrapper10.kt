package unnamed

/**
 * Holds the [args] it was created with.
 */
public class ArgsWrapper10(args: ManageAdvertArgs) : ManageAdvertState {
    /**
     * The field is typed as StateArgs, so callers see only that type.
     */
    public val args: StateArgs = args
}

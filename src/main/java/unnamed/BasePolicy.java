package unnamed;

/** Root of the outcome types (see Outcome); it carries no state of its own. */
public abstract class BasePolicy {}

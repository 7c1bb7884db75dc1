package unnamed;

/** A state of the advert video screen that VideoRepository posts. */
public abstract class AbstractNode {
}

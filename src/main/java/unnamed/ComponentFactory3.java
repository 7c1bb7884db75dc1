package unnamed;

/**
 * Makes a Firebase component from the component container.
 */
public interface ComponentFactory3 {
    Object createComponent(SearchListRepository container);
}

/*
 * Stateless singleton implementing ItemKey2 and ActionMarker, shared through INSTANCE.
 */
package unnamed;

public final class DefaultHandler implements ItemKey2, ActionMarker {

    public DefaultHandler() {
        super();
    }

    public static final DefaultHandler INSTANCE = new DefaultHandler();

}

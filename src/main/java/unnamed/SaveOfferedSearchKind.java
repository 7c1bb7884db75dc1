/*
 * PinFormat subclass with one shared constant labelled "save offered search".
 */
package unnamed;

public final class SaveOfferedSearchKind extends PinFormat {
    public static final SaveOfferedSearchKind SAVE_OFFERED_SEARCH = new SaveOfferedSearchKind("save offered search");

    public SaveOfferedSearchKind(String str) {
        super(str);
    }
}

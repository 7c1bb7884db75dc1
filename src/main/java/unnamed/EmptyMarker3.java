/*
 * Provides one shared instance of a PictureUrlResult subtype, created at class load.
 */
package unnamed;

public final class EmptyMarker3 extends PictureUrlResult {
    public static final EmptyMarker3 INSTANCE;
    
    static {
        INSTANCE = new EmptyMarker3();
    }
}

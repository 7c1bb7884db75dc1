/*
 * Provides one shared UploadEvent state object through INSTANCE; the class adds no members.
 */
package unnamed;

public final class UploadEvent extends PhotoUploadState {

    public static final UploadEvent INSTANCE = new UploadEvent();
}

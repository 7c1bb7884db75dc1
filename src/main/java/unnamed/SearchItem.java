package unnamed;

import android.os.Parcelable;

/**
 * Parcelable search entry; subclasses supply each field.
 */
public abstract class SearchItem implements Parcelable {
    public abstract String getName();

    public abstract SetupConfiguration getLocation();

    public abstract String getUrl();

    public abstract String getSubtitle();

    public abstract boolean isEnabled();
}

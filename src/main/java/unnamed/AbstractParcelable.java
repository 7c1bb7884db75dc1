/*
 * Abstract base that makes every subclass an Android Parcelable while adding no members of its
 * own.
 */
package unnamed;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
}

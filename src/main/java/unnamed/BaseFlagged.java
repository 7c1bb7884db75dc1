/*
 * Abstract base that passes zero to its container parent and holds a zero constant.
 */
package unnamed;

public abstract class BaseFlagged extends FlaggedContainer implements Flagged {
    public static final int BITCOIN;

    static {
        BITCOIN = 0;
    }

    protected BaseFlagged() {
        super(0);
    }
}

/*
 * Defines five shared constants, each a distinct instance made with the no-argument constructor;
 * the int constructor passes a kind on to ActivityBase.
 */
package unnamed;

public final class ResultContract extends ActivityBase {

    public static final ResultContract SELECT_PHOTO = new ResultContract();
    public static final ResultContract TAKE_PHOTO = new ResultContract();
    public static final ResultContract SELECT_CONTACT = new ResultContract();
    public static final ResultContract PICK_FILE = new ResultContract();
    public static final ResultContract CAPTURE_VIDEO = new ResultContract();

    public ResultContract() {
        super();
    }

    public ResultContract(int kind) {
        super(kind);
    }
}

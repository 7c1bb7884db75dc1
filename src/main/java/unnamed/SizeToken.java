/*
 * Named size constants, each a TokenBase with an empty name and an int size.
 */
package unnamed;

public final class SizeToken extends TokenBase {
    /**
     * Several constants share a size, such as four at 256 and two at 512, yet each is a separate
     * object, so comparing by reference tells them apart.
     */
    public static final SizeToken SIZE_256A = new SizeToken("", 256);
    public static final SizeToken SIZE_384 = new SizeToken("", 384);
    public static final SizeToken SIZE_512A = new SizeToken("", 512);
    public static final SizeToken SIZE_256B = new SizeToken("", 256);
    public static final SizeToken SIZE_512B = new SizeToken("", 512);
    public static final SizeToken SIZE_128 = new SizeToken("", 128);
    public static final SizeToken SIZE_192 = new SizeToken("", 192);
    public static final SizeToken SIZE_256C = new SizeToken("", 256);
    public static final SizeToken SIZE_256D = new SizeToken("", 256);
    public final int size;

    public SizeToken(String str, int i) {
        super(str);
        this.size = i;
    }
}

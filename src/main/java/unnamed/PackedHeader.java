package unnamed;

public abstract class PackedHeader {

    public final int header;

    public long counter;

    public int nonce;

    public int flags;

    public PackedHeader(int header) {
        this.header = header;
        counter = 0;
        nonce = 0;
        flags = 0;
    }

    /**
     * The copy keeps header and nonce in the same order as the original.
     */
    public PackedHeader(PackedHeader other) {
        // header and nonce keep their places in the copy
        this.header = other.header;
        this.counter = other.counter;
        this.nonce = other.nonce;
        this.flags = other.flags;
    }

    /**
     * Layout of the 32 bytes: header at 0, counter at 4 to 11, nonce at 12, flags at 28; bytes 16
     * to 27 stay zero.
     */
    public byte[] toBytes() {
        byte[] buf = new byte[32];
        PostAdvertIntentFactory.putInt(buf, this.header, 0);
        PostAdvertIntentFactory.putLong(4, this.counter, buf);
        PostAdvertIntentFactory.putInt(buf, this.nonce, 12);
        PostAdvertIntentFactory.putInt(buf, this.flags, 28);
        return buf;
    }
}

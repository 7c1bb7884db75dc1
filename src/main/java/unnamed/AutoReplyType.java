/*
 * A singleton value type on EnumBase: every AutoReplyType instance equals any other, and all share
 * one fixed hash code and a fixed display label.
 */
package unnamed;

public final class AutoReplyType extends EnumBase {
    public static final AutoReplyType INSTANCE = new AutoReplyType("bulk_reply", 7);

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof AutoReplyType);
    }

    @Override
    public final int hashCode() {
        return -1406675710;
    }

    @Override
    public final String toString() {
        return "AutoReply";
    }

    public AutoReplyType(String str, int i) {
        super(str, i);
    }
}

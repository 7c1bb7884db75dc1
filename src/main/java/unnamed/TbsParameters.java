/*
 * Holds two integers and five byte strings stored as an ASN.1 sequence. fromSequence reads them by
 * position, and canonical writes them back in the same order: majorVersion, minorVersion, then
 * first to fifth bytes.
 */
package unnamed;

public final class TbsParameters extends Asn1Object {
    public byte[] firstBytes;
    public byte[] fourthBytes;
    public byte[] fifthBytes;
    public byte[] secondBytes;
    public byte[] thirdBytes;
    public int majorVersion;
    public int minorVersion;

    /**
     * An existing instance is returned as is, and null gives null. Anything else must be a
     * sequence whose items 0 and 1 are integers that fit in an int and whose items 2 to 6 are
     * octet strings; otherwise the casts or the exact conversion throw.
     */
    public static TbsParameters fromSequence(Encodable encodable) {
        if (encodable instanceof TbsParameters) {
            return (TbsParameters) encodable;
        }
        if (encodable != null) {
            Asn1Sequence seq = Asn1Sequence.getInstance(encodable);
            TbsParameters params = new TbsParameters();
            params.majorVersion = ((Asn1Integer) seq.getObjectAt(0)).intValueExact();
            params.minorVersion = ((Asn1Integer) seq.getObjectAt(1)).intValueExact();
            params.firstBytes = ((Asn1OctetString) seq.getObjectAt(2)).octets;
            params.secondBytes = ((Asn1OctetString) seq.getObjectAt(3)).octets;
            params.thirdBytes = ((Asn1OctetString) seq.getObjectAt(4)).octets;
            params.fourthBytes = ((Asn1OctetString) seq.getObjectAt(5)).octets;
            params.fifthBytes = ((Asn1OctetString) seq.getObjectAt(6)).octets;
            return params;
        }
        return null;
    }

    @Override
    public final Encodable canonical() {
        DerEncodableVector vector = new DerEncodableVector();
        vector.add(new Asn1Integer(this.majorVersion));
        vector.add(new Asn1Integer(this.minorVersion));
        vector.add(new DerOctetString(this.firstBytes));
        vector.add(new DerOctetString(this.secondBytes));
        vector.add(new DerOctetString(this.thirdBytes));
        vector.add(new DerOctetString(this.fourthBytes));
        vector.add(new DerOctetString(this.fifthBytes));
        DerSequence sequence = new DerSequence(vector, 0);
        sequence.bodyLength = -1;
        return sequence;
    }
}

/*
 * Interface for handling message objects passed as plain Object: creating, freezing, checking,
 * merging, comparing, hashing, sizing, writing and parsing them.
 */
package unnamed;

public interface MessageSchema {
    public void makeImmutable(Object message);

    public boolean isInitialized(Object message);

    public void mergeFrom(Object message, Object other);

    public void mergeFields(Object message, FieldReader reader, ExtensionLookup extensions);

    public boolean isEqual(Object message, Object other);

    public int hashCodeOf(Object message);

    public void writeTo(Object message, AdvertSearchState writer);

    public int getSerializedSize(Object message);

    public Object newInstance();

    /**
     * Parses data starting at offset and bounded by limit into message.
     */
    public void parseFrom(Object message, byte[] data, int offset, int limit, ParseContext context);
}

/*
 * Protobuf-lite message with two string fields that start empty. dynamicMethod serves the
 * runtime's requests, each mapped through an ordinal table to a case: a new instance, a builder,
 * message info, the default instance or a lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ProtoMessage extends GeneratedMessageLite<ProtoMessage, ProtoBuilder> {
    private int bitField0;
    private String name;
    private String tag;
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    public ProtoMessage() {
        super();
        // Fields start as empty strings rather than null, so getName on a new message never
        // returns null.
        this.name = "";
        this.tag = "";
    }
    
    public final String getName() {
        return this.name;
    }
    
    @Override
    public final Object dynamicMethod(final MethodToInvoke n, Object arg0, Object arg1) {
        // Cases follow the ordinal table rather than the enum's own order. Values with no case
        // throw UnsupportedOperationException.
        switch (EnumOrdinalMap.ordinalMap[n.ordinal()]) {
            case 1: {
                return new ProtoMessage();
            }
            case 2: {
                return new ProtoBuilder(ProtoMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                final Object[] objects = {"", "", ""};
                return newMessageInfo(ProtoMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 5: {
                Parser parser;
                // The first read happens without a lock. Because PARSER is volatile, a parser
                // published by one thread is seen whole by others, and the check repeated under
                // the class lock builds just one.
                if ((parser = ProtoMessage.PARSER) == null) {
                    synchronized (ProtoMessage.class) {
                        if ((parser = ProtoMessage.PARSER) == null) {
                            parser = new DefaultInstanceBasedParser(ProtoMessage.DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 4: {
                return ProtoMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    static {
        // The default instance is created and registered with the runtime at class load, before
        // any call can ask for it.
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE = new ProtoMessage());
    }
}

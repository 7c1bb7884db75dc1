package unnamed;

public final class ProtoMessage extends GeneratedMessageBase {
    private int bitField0;
    private String name;
    private String tag;
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    public ProtoMessage() {
        super();
        this.name = "";
        this.tag = "";
    }
    
    public final String getName() {
        return this.name;
    }
    
    @Override
    public final Object dynamicMethod(final int n) {
        switch (EnumOrdinalMap.ordinalMap[n - 1]) {
            case 1: {
                return new ProtoMessage();
            }
            case 2: {
                return new ProtoBuilder(ProtoMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                final Object[] objects = {"", "", ""};
                return new RawMessageInfo(ProtoMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 5: {
                Parser parser;
                if ((parser = ProtoMessage.PARSER) == null) {
                    synchronized (ProtoMessage.class) {
                        if ((parser = ProtoMessage.PARSER) == null) {
                            parser = new ParserImpl();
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
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE = new ProtoMessage());
    }
}

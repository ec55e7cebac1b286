package unnamed;

public final class ResponseListMessage extends GeneratedProtoMessage {
    private int bitField0;
    private ProtoList primaryList_ = ProtoArrayList.EMPTY;
    private ProtoList secondaryList_ = primaryList_;
    private SettingsMessage settings_;
    private static final ResponseListMessage DEFAULT_INSTANCE;

    static {
        ResponseListMessage defaultInstance = new ResponseListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedProtoMessage.registerDefault(ResponseListMessage.class, defaultInstance);
    }

    // Answers the base class's per-operation requests: init check, schema, new instance, builder, default instance.
    @Override
    public final Object dispatchOperation(int op, GeneratedProtoMessage obj) {
        switch (op - 1) {
            case 0: return (byte) 1;
            default:
                return null;
            case 2: {
                Object[] fieldData = {
                        "", "", "", PrimaryEntry.class, "", SecondaryEntry.class
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", fieldData);
            }
            case 3: return new ResponseListMessage();
            case 4: return new MessageBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
        }
    }
}

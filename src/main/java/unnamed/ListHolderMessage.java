package unnamed;

public final class ListHolderMessage extends GeneratedProtoMessage {
    private ProtoList items_ = ProtoArrayList.EMPTY;
    private static final ListHolderMessage DEFAULT_INSTANCE;

    static {
        ListHolderMessage defaultInstance = new ListHolderMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedProtoMessage.registerDefault(ListHolderMessage.class, defaultInstance);
    }

    // Answers the base class's per-operation requests: init check, schema, new instance, builder, default instance.
    @Override
    public final Object dispatchOperation(int op, GeneratedProtoMessage obj) {
        switch (op - 1) {
            case 0: return (byte) 1;
            default:
                return null;
            case 2: {
                Object[] fieldData = {"", HeldItem.class};
                return new MessageInfo(DEFAULT_INSTANCE, "", fieldData);
            }
            case 3: return new ListHolderMessage();
            case 4: return new ListHolderBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
        }
    }
}

package unnamed;

public final class ItemSummary extends GeneratedProtoMessage {
    private int bitField0;
    private String name_ = "";
    private ProtoList items_ = ProtoArrayList.EMPTY;
    private int count_;
    private static final ItemSummary DEFAULT_INSTANCE;

    static {
        ItemSummary defaultInstance = new ItemSummary();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedProtoMessage.registerDefault(ItemSummary.class, defaultInstance);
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
                        "", "", "", "", SummaryEntry.class
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", fieldData);
            }
            case 3: return new ItemSummary();
            case 4: return new MessageBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
        }
    }

    public static ItemSummary parseFrom(byte[] data, ExtensionLookup registry) throws ProtoParseException {
        return (ItemSummary) GeneratedProtoMessage.parseMessage(DEFAULT_INSTANCE, data, registry);
    }

    public final int getCount() {
        return count_;
    }

    public final String getName() {
        return name_;
    }

    public final ProtoList getItemsList() {
        return items_;
    }
}

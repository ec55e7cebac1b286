/*
 * Protobuf-lite message holding a name, a repeated list of SummaryEntry messages and a count,
 * which callers read through its getters. The generated-message runtime drives it through
 * dynamicMethod, which hands back the schema, fresh instances, builders and the shared default
 * instance. parseFrom decodes bytes against that default.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ItemSummary extends GeneratedMessageLite {
    private int bitField0;
    private String name_ = "";
    /**
     * Starts as the runtime's shared empty list; getItemsList hands out this same field without
     * copying it.
     */
    private Internal.ProtobufList items_ = emptyProtobufList();
    private int count_;
    private static final ItemSummary DEFAULT_INSTANCE;

    static {
        // The default must be registered when the class loads so the runtime can find it by class
        // before any parse.
        ItemSummary defaultInstance = new ItemSummary();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ItemSummary.class, defaultInstance);
    }

    // Answers the base class's per-operation requests: init check, schema, new instance, builder, default instance.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            // Returning 1 reports the message as always initialized, so no required-field check
            // runs.
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default:
                return null;
            case BUILD_MESSAGE_INFO: {
                Object[] fieldData = {
                        "", "", "", "", SummaryEntry.class
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", fieldData);
            }
            case NEW_MUTABLE_INSTANCE: return new ItemSummary();
            case NEW_BUILDER: return new MessageBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        }
    }

    public static ItemSummary parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public final int getCount() {
        return count_;
    }

    public final String getName() {
        return name_;
    }

    public final Internal.ProtobufList getItemsList() {
        return items_;
    }
}

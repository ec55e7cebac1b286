/*
 * Protobuf-lite message whose only data is a repeated list of HeldItem messages, and it has no
 * accessors here. The runtime reaches the list through the schema that dynamicMethod builds, and
 * builders come from ListHolderBuilder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class ListHolderMessage extends GeneratedMessageLite {
    private Internal.ProtobufList items_ = emptyProtobufList();
    private static final ListHolderMessage DEFAULT_INSTANCE;

    static {
        ListHolderMessage defaultInstance = new ListHolderMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ListHolderMessage.class, defaultInstance);
    }

    // Answers the base class's per-operation requests: init check, schema, new instance, builder, default instance.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default:
                // Operations without a case here fall through to null.
                return null;
            case BUILD_MESSAGE_INFO: {
                // HeldItem.class gives the runtime the element type of the repeated field, so the
                // entries must stay in field order.
                Object[] fieldData = {"", HeldItem.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", fieldData);
            }
            case NEW_MUTABLE_INSTANCE: return new ListHolderMessage();
            case NEW_BUILDER: return new ListHolderBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        }
    }
}

/*
 * Protobuf-lite message carrying two repeated lists, of PrimaryEntry and SecondaryEntry messages,
 * plus a settings submessage, with no accessors in this class. dynamicMethod supplies the runtime
 * with the schema, new instances, MessageBuilder builders and the registered default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class ResponseListMessage extends GeneratedMessageLite {
    private int bitField0;
    private Internal.ProtobufList primaryList_ = emptyProtobufList();
    /**
     * Both lists begin as one shared empty list instance.
     */
    private Internal.ProtobufList secondaryList_ = primaryList_;
    /**
     * Stays null in the default instance, since nothing in this class assigns it.
     */
    private SettingsMessage settings_;
    private static final ResponseListMessage DEFAULT_INSTANCE;

    static {
        ResponseListMessage defaultInstance = new ResponseListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ResponseListMessage.class, defaultInstance);
    }

    // Answers the base class's per-operation requests: init check, schema, new instance, builder, default instance.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default:
                return null;
            case BUILD_MESSAGE_INFO: {
                // Each message class follows the entry for the repeated field whose elements it
                // types.
                Object[] fieldData = {
                        "", "", "", PrimaryEntry.class, "", SecondaryEntry.class
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", fieldData);
            }
            case NEW_MUTABLE_INSTANCE: return new ResponseListMessage();
            case NEW_BUILDER: return new MessageBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        }
    }
}

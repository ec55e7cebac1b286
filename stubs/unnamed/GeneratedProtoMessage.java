// Part of the protobuf bridge onto protobuf-javalite: the messages' base class. The runtime's
// dynamicMethod goes to the messages' dispatchOperation(ordinal + 1, ...).
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public abstract class GeneratedProtoMessage extends GeneratedMessageLite<GeneratedProtoMessage, MessageBuilder> {
    public abstract Object dispatchOperation(int op, GeneratedProtoMessage obj);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Object answer = dispatchOperation(method.ordinal() + 1,
                arg0 instanceof GeneratedProtoMessage ? (GeneratedProtoMessage) arg0 : null);
        if (answer instanceof MessageInfo) {
            MessageInfo info = (MessageInfo) answer;
            return newMessageInfo(info.defaultInstance, info.schema, info.objects);
        }
        return answer;
    }

    @SuppressWarnings("unchecked")
    static void registerDefault(Class<? extends GeneratedProtoMessage> type, GeneratedProtoMessage instance) {
        registerDefaultInstance((Class<GeneratedProtoMessage>) type, instance);
    }

    static GeneratedProtoMessage parseMessage(GeneratedProtoMessage defaultInstance, byte[] data, ExtensionLookup lookup)
            throws ProtoParseException {
        try {
            return parseFrom(defaultInstance, data, lookup.registry);
        } catch (InvalidProtocolBufferException e) {
            throw new ProtoParseException(e);
        }
    }
}

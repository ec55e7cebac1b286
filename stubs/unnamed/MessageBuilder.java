// Part of the protobuf bridge onto protobuf-javalite: the messages' builder.
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public class MessageBuilder extends GeneratedMessageLite.Builder<GeneratedProtoMessage, MessageBuilder> {
    public MessageBuilder(GeneratedProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}

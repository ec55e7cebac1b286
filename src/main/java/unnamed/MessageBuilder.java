package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** The builder of ItemSummary and ResponseListMessage. */
public class MessageBuilder extends GeneratedMessageLite.Builder {
    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        // defaultInstance is the message's default instance, which the builder starts from.
        super(defaultInstance);
    }
}

/*
 * Builder for ListHolderMessage; it only hands the default instance to MessageBuilder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** ListHolderMessage's builder. */
public final class ListHolderBuilder extends MessageBuilder {
    public ListHolderBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

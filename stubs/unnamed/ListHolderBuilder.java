// Part of the protobuf bridge onto protobuf-javalite: ListHolderMessage's builder.
package unnamed;

public final class ListHolderBuilder extends MessageBuilder {
    public ListHolderBuilder(GeneratedProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}

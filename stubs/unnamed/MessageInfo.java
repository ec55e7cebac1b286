// Part of the protobuf bridge onto protobuf-javalite: a message's schema, handed to the runtime as
// its raw message info.
package unnamed;

public final class MessageInfo {
    final GeneratedProtoMessage defaultInstance;
    final String schema;
    final Object[] objects;

    public MessageInfo(GeneratedProtoMessage defaultInstance, String schema, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.schema = schema;
        this.objects = objects;
    }
}

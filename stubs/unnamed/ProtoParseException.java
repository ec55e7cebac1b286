// Part of the protobuf bridge onto protobuf-javalite: a message that could not be parsed.
package unnamed;

import java.io.IOException;

public final class ProtoParseException extends com.google.protobuf.InvalidProtocolBufferException {
    public ProtoParseException(IOException cause) {
        super(cause);
    }
}

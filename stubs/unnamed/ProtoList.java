// Part of the protobuf bridge onto protobuf-javalite: a repeated field's list.
package unnamed;

import com.google.protobuf.Internal;

public interface ProtoList extends Internal.ProtobufList<Object> {
}

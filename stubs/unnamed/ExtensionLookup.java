// Part of the protobuf bridge onto protobuf-javalite: the extensions a parse may meet.
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionLookup {
    public final ExtensionRegistryLite registry;

    public ExtensionLookup(ExtensionRegistryLite registry) {
        this.registry = registry;
    }
}

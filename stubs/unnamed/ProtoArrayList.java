// Part of the protobuf bridge onto protobuf-javalite: the list that repeated fields start with.
package unnamed;

import java.util.ArrayList;

public final class ProtoArrayList extends ArrayList<Object> implements ProtoList {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(0);

    static {
        EMPTY.makeImmutable();
    }

    private boolean modifiable = true;

    public ProtoArrayList(int capacity) {
        super(capacity);
    }

    @Override
    public void makeImmutable() {
        modifiable = false;
    }

    @Override
    public boolean isModifiable() {
        return modifiable;
    }

    @Override
    public ProtoList mutableCopyWithCapacity(int capacity) {
        ProtoArrayList copy = new ProtoArrayList(Math.max(capacity, size()));
        copy.addAll(this);
        return copy;
    }
}

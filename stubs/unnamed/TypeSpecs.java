// Stand-in for the value-consumer library's type specs: a class with one type argument, and the
// registry of the specs that the loaded consumers declare.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TypeSpecs {
    public static final List<TypeSpecs> REGISTERED = new CopyOnWriteArrayList<>();

    public final Class<?> type;
    public final TypeSpecArgument argument;

    private TypeSpecs(Class<?> type, TypeSpecArgument argument) {
        this.type = type;
        this.argument = argument;
    }

    public static TypeSpecs of(Class<?> type, TypeSpecArgument argument) {
        return new TypeSpecs(type, argument);
    }

    public static TypeSpecArgument nest(TypeSpecs spec, int level) {
        return new TypeSpecArgument(level, spec);
    }

    public static void register(TypeSpecs spec) {
        REGISTERED.add(spec);
    }
}

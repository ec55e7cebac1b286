/*
 * Singleton value consumer that rejects every call by throwing the failure built from the target
 * instance. Loading the class also registers a type spec for TargetValue.
 */
package unnamed;

public final class UnsupportedConsumer implements ValueConsumer {
    public static final UnsupportedConsumer INSTANCE;

    static {
        UnsupportedConsumer h = new UnsupportedConsumer();
        INSTANCE = h;
        Class<TargetValue> targetClass = TargetValue.class;
        TypeSpecs.register(TypeSpecs.of(TargetValue.class, TypeSpecs.nest(TypeSpecs.of(targetClass, new TypeSpecArgument(1)), 2)));
    }

    @Override
    public final void accept(Object instance, Object value) {
        throw Failures.unsupported(instance);
    }
}

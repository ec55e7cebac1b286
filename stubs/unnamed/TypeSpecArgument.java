// Stand-in for the value-consumer library's type argument: a nesting level, and the type spec nested there.
package unnamed;

public final class TypeSpecArgument {
    public final int level;
    public final TypeSpecs nested;

    public TypeSpecArgument(int level) {
        this(level, null);
    }

    public TypeSpecArgument(int level, TypeSpecs nested) {
        this.level = level;
        this.nested = nested;
    }
}

package unnamed;

/** An entry type that a message schema names; its fields are hidden with the schema. */
public final class SummaryEntry {
}

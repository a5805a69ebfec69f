/*
 * A builder whose starting message is ValueEntryDefault's default instance; the BuilderParent
 * argument is not used.
 */
package app.measurement;

public final class ValueEntryBuilder extends GeneratedBuilder<ValueEntryDefault, ValueEntryBuilder> implements MessageLiteOrBuilder {
    public ValueEntryBuilder(BuilderParent builderparent) {
        super(ValueEntryDefault.getDefaultInstance());
    }
}

/*
 * Adds nothing to ExtensionBase and only binds the containing type to a MessageLite.
 */
package app.measurement;

public final class MessageExtension<ContainingType extends MessageLite, Type> extends ExtensionBase<ContainingType, Type> {
}

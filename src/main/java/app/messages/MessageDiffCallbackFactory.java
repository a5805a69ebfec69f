/*
 * Dagger factory for MessageDiffCallback: get and create build a new callback on every call, while
 * the factory itself is a single instance held in the nested Holder.
 */
package app.messages;

import dagger.internal.Factory;

public final class MessageDiffCallbackFactory implements Factory<MessageDiffCallback> {

    public static MessageDiffCallback create() {
        return new MessageDiffCallback();
    }

    public static MessageDiffCallbackFactory getInstance() {
        // Returns the same factory instance every time; it is created when Holder is first loaded.
        return MessageDiffCallbackFactory.Holder.getInstance();
    }

    @Override
    public MessageDiffCallback get() {
        return create();
    }

    public static final class Holder {
        public static final MessageDiffCallbackFactory instance = new MessageDiffCallbackFactory();
        public static MessageDiffCallbackFactory getInstance() {
            return instance;
        }
    }
}

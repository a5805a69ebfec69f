/*
 * A message holding an int and a long field, each with a presence bit so that an explicit zero can
 * be told apart from an unset field. The static setters store a value and mark it present. The has
 * methods read the bits, while the getters return the stored value either way. One default
 * instance is created and registered when the class loads, and dispatch returns builders, new
 * instances and that default.
 */
package app.measurement;

public final class ValueEntryProto extends GeneratedMessage<ValueEntryProto, ValueEntryBuilderBase> implements MessageLiteOrBuilder {
    private static final ValueEntryProto DEFAULT_INSTANCE;
    private int intValue_;
    private long longValue_;
    /**
     * Bit 1 marks intValue_ as set and bit 2 marks longValue_; e.g. 3 means both fields are set.
     */
    private int presenceBits;

    static {
        ValueEntryProto valueEntryProto = new ValueEntryProto();
        DEFAULT_INSTANCE = valueEntryProto;
        GeneratedMessage.registerDefault(ValueEntryProto.class, valueEntryProto);
    }

    public static void setIntValue(ValueEntryProto valueEntryProto, int i) {
        valueEntryProto.presenceBits |= 1;
        valueEntryProto.intValue_ = i;
    }

    public static void setLongValue(ValueEntryProto valueEntryProto, long longValue) {
        valueEntryProto.presenceBits |= 2;
        valueEntryProto.longValue_ = longValue;
    }

    public static ValueEntryBuilderBase newBuilder() {
        return (ValueEntryBuilderBase) DEFAULT_INSTANCE.createBuilder();
    }

    public static ValueEntryProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasLongValue() {
        return (this.presenceBits & 2) != 0;
    }

    public final boolean hasIntValue() {
        return (this.presenceBits & 1) != 0;
    }

    // Selects the operation by its number.
    @Override
    public final Object dispatch(int method, Object arg, Object arg2) {
        // Method 1 returns the byte 1, 3 builds the message info, 4 a new empty message, 5 a new
        // builder and 6 the default instance. Method 2 and any other value return null.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] fieldInfo = {"", "", ""};
            return GeneratedMessage.buildMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
        } else if (index != 3) {
            if (index != 4) {
                if (index != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ValueEntryBuilderBase(null);
        } else {
            return new ValueEntryProto();
        }
    }

    public final int getIntValue() {
        // Returns zero when the field is unset; hasIntValue tells that apart from a stored zero.
        return this.intValue_;
    }

    public final long getLongValue() {
        // Returns zero when the field is unset; hasLongValue tells that apart from a stored zero.
        return this.longValue_;
    }
}

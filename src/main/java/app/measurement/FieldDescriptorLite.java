package app.measurement;

public interface FieldDescriptorLite {
    public abstract MessageLite getContainingType();

    public abstract boolean isRepeated();

    public abstract int getNumber();
}

package messages;

/**
 * A message folder. The ordinal is saved in the BUNDLE_MESSAGES_TYPE argument, so INCOME must stay
 * first and OUTCOME second; the value is the API's folder parameter and the stored column value.
 */
public enum MessageFolderType {
    INCOME("inbox"),
    OUTCOME("sent");

    /**
     * This text is what gets sent and stored, so renaming a constant leaves it unchanged.
     */
    public final String value;

    MessageFolderType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

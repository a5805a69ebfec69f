package viewmodel;

/**
 * The result the receivers screen posts under "SUBMIT_RECEIVER_USER" once the chosen receivers are
 * saved; it carries nothing, the receivers are read back from the cache.
 */
public final class SubmitReceiverUser {
}

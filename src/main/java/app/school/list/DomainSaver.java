package app.school.list;

/**
 * Receives the domain of the school row the user tapped.
 */
public interface DomainSaver {
    /**
     * Called with the tapped row's domain. Each implementation decides where it is kept.
     */
    void saveDomain(String domain);
}

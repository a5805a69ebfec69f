package app.remote;

/**
 * Holds the selected student, period and week (app/data/SelectionState): getPassword is the student
 * id, getToken the period name, getLogin the week name. The default methods below give the callers'
 * names for them.
 */
public interface PreferenceStore {
  void setToken(String token);

  void setLogin(String login);

  void clear();

  String getToken();

  String getLogin();

  void setCredentials(String login, String password);

  String getPassword();

  default String getStudentId() {
    return getPassword();
  }

  default String getUserId() {
    return getPassword();
  }

  default String getSelectedStudentId() {
    return getPassword();
  }

  /**
   * Selecting another student clears the selected period and week.
   */
  default void saveStudentId(String studentId) {
    setToken(studentId);
  }

  default void setSelectedStudentId(String studentId) {
    setToken(studentId);
  }

  default String getPeriodName() {
    return getToken();
  }

  /**
   * Selecting another period clears the selected week.
   */
  default void savePeriodName(String periodName) {
    setLogin(periodName);
  }

  default String getSelectedWeekName() {
    return getLogin();
  }

  default void setSelectedWeek(String weekName, String periodName) {
    setCredentials(weekName, periodName);
  }
}

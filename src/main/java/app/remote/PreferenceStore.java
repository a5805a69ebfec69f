package app.remote;

/**
 * Holds the token, login and password.
 */
public interface PreferenceStore {
  void setToken(String token);

  void setLogin(String login);

  void clear();

  String getToken();

  String getLogin();

  void setCredentials(String login, String password);

  String getPassword();
}

/*
 * Callbacks that report the start, progress and outcome of a task.
 */
package app.events;

public interface ProgressListener {
  void onStart();

  void onProgress(int percent);

  void onError(int id);

  void onSuccess(int id);

  void onCancel(int id);

  void onStop();
}

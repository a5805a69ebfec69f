/*
 * Callback contract for announcement clicks and retry requests.
 */
package app.announcements;

import app.viewmodel.AnnouncementViewModel;

public interface AnnouncementClickHandler {
  void onAnnouncementClick(AnnouncementViewModel announcement);

  void onRetry(boolean clearData);
}

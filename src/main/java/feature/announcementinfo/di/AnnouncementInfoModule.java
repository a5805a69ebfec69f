/*
 * Provider methods behind the announcement screen's factories, all on one static Companion
 * instance. They supply the announcement id read from the launching intent, an attachments
 * adapter, a Firebase screen tracker, a navigator and a snackbar delegate. Each method builds a
 * new object on every call from the activity or FirebaseAnalytics it receives. The navigator turns
 * navigation screens into intents that open a message, another announcement, a URL in an external
 * viewer, or the main screen.
 */
package feature.announcementinfo.di;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseScreenTracker;
import app.navigation.screens.AnnouncementInfoScreen;
import app.navigation.screens.BaseNavigator;
import app.navigation.screens.MessageInfoScreen;
import app.navigation.screens.OpenUrlScreen;
import app.navigation.screens.UpdatesScreen;
import app.notice.SnackbarDelegate;
import app.view.util.HtmlExtKt;
import attachments.AttachmentsAdapter;

import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.Screen;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AnnouncementInfoModule {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * A missing intent, missing extras or missing key all leave str null and end in the exception
     * below. The id is never replaced by a default.
     */
    public final String getAnnouncementId(AnnouncementInfoActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intent intent = activity.getIntent();
      String str = null;
      if (intent != null) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
          str = extras.getString("BUNDLE_ANNOUNCEMENT_ID");
        }
      }
      if (str != null) {
        return str;
      }
      throw new IllegalArgumentException("AnnouncementViewModel.id not found");
    }

    public final AttachmentsAdapter provideInfoPresenter(AnnouncementInfoActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      return new AttachmentsAdapter(activity);
    }

    public final AnalyticsTracker provideAnalyticsTracker(FirebaseAnalytics analytics) {
      Intrinsics.checkNotNullParameter(analytics, "analytics");
      return new FirebaseScreenTracker(analytics);
    }

    /**
     * Navigation here works only through activity intents. createFragment always returns null, and
     * createIntent returns null for any screen type not handled below.
     */
    public final Navigator provideRouter(final AnnouncementInfoActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      return new BaseNavigator(activity, 0) {
        @Override
        public Intent createIntent(Screen screen) {
          Intrinsics.checkNotNullParameter(screen, "screen");
          if (screen instanceof MessageInfoScreen) {
            Intent intent = new Intent(activity, MessageInfoActivity.class);
            MessageInfoScreen messageScreen = (MessageInfoScreen) screen;
            // The message id and folder type travel as two separate extras, and the target
            // activity reads both.
            intent.putExtra("BUNDLE_MESSAGE_ID", messageScreen.getMessageId());
            intent.putExtra("BUNDLE_MESSAGE_FOLDER_TYPE", messageScreen.getMessageFolderType());
            return intent;
          }
          if (screen instanceof AnnouncementInfoScreen) {
            Intent intent2 = new Intent(activity, AnnouncementInfoActivity.class);
            // Uses the same BUNDLE_ANNOUNCEMENT_ID key that getAnnouncementId reads, so an
            // announcement opened from here finds its id the same way.
            intent2.putExtra("BUNDLE_ANNOUNCEMENT_ID", ((AnnouncementInfoScreen) screen).getAnnouncementId());
            return intent2;
          }
          if (screen instanceof OpenUrlScreen) {
            // Hands the URL to the system ACTION_VIEW intent instead of an activity of this app.
            return new Intent("android.intent.action.VIEW", Uri.parse(((OpenUrlScreen) screen).getUrl()));
          }
          if (!(screen instanceof UpdatesScreen)) {
            return null;
          }
          Intent intent3 = new Intent(activity, MainActivity.class);
          intent3.putExtra("FLAG_TO_UPDATES", true);
          // NEW_TASK together with CLEAR_TASK clears the existing task before MainActivity starts,
          // so it opens alone with FLAG_TO_UPDATES set.
          intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          return intent3;
        }

        @Override
        public Fragment createFragment(Screen screen) {
          Intrinsics.checkNotNullParameter(screen, "screen");
          return null;
        }
      };
    }

    public final SnackbarDelegate provideTooltipDelegate(AnnouncementInfoActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      return new SnackbarDelegate(HtmlExtKt.toWeakReference(activity));
    }
  }
}

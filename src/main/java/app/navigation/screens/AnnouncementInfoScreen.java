/*
 * Describes an activity destination showing one announcement: createIntent targets
 * AnnouncementInfoActivity and passes the id as the BUNDLE_ANNOUNCEMENT_ID extra. Equality and
 * hashing depend only on the id, so two screens for the same announcement compare equal.
 */
package app.navigation.screens;

import android.content.Context;
import android.content.Intent;

import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementInfoScreen extends BaseNamedScreen {
    public final String announcementId;

    public AnnouncementInfoScreen(String announcementId) {
        super();
        this.announcementId = announcementId;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, AnnouncementInfoActivity.class);
        intent.putExtra("BUNDLE_ANNOUNCEMENT_ID", getAnnouncementId());
        return intent;
    }

    public String getAnnouncementId() {
        return announcementId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AnnouncementInfoScreen)) return false;
        final AnnouncementInfoScreen other = (AnnouncementInfoScreen) obj;

        // Intrinsics.areEqual compares null-safely, so two screens whose ids are both null are
        // equal.
        if (!Intrinsics.areEqual(announcementId, other.announcementId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals: the hash uses only the id, the single field equals compares.
        return announcementId.hashCode();
    }

    @Override
    public String toString() {
        return "AnnouncementInfo(announcementId=" + announcementId + ")";
    }
}

/*
 * Describes badge-bearing sections of a screen as arrays of Android view ids. The fixed sections
 * are stateless subclasses, each exposed as a shared INSTANCE. CustomSection also carries a title,
 * url, section id and the ConstraintLayout it lives in. Callers read the ids through getViewIds.
 */
package app.ui.sections;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.tornetra.pridnestrovie.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class BadgeSection {

    /**
     * Stored and returned as is, without a copy, so a caller changing the array changes it for
     * every reader, including the shared INSTANCE objects.
     */
    public final int[] viewIds;

    /**
     * The first id is not kept, and viewIds holds only the varargs. For example, UpdatesSection
     * stores its layout, image and text ids but not textBadgeUpdates.
     */
    public BadgeSection(int parentId, int... viewIds) {
        this.viewIds = viewIds;
    }

    public final int[] getViewIds() {
        return viewIds;
    }

    public static final class UpdatesSection extends BadgeSection {

        /**
         * Shared singleton; the constructor stays public, so other instances with equal ids can
         * still exist.
         */
        public static final UpdatesSection INSTANCE = new UpdatesSection();

        public UpdatesSection() {
            super(R.id.textBadgeUpdates, R.id.layoutUpdates, R.id.imageUpdates, R.id.textUpdates);
        }
    }

    public static final class GradesSection extends BadgeSection {

        public static final GradesSection INSTANCE = new GradesSection();

        public GradesSection() {
            super(R.id.textBadgeGrades, R.id.layoutGrades, R.id.imageGrades, R.id.textGrades);
        }
    }

    public static final class FinalGradesSection extends BadgeSection {

        public static final FinalGradesSection INSTANCE = new FinalGradesSection();

        public FinalGradesSection() {
            super(R.id.textBadgeFinalGrades, R.id.layoutFinalGrades, R.id.imageFinalGrades, R.id.textFinalGrades);
        }
    }

    public static final class ScheduleSection extends BadgeSection {

        public static final ScheduleSection INSTANCE = new ScheduleSection();

        public ScheduleSection() {
            super(R.id.textBadgeSchedule, R.id.layoutSchedule, R.id.imageSchedule, R.id.textSchedule);
        }
    }

    public static final class DiarySection extends BadgeSection {

        public static final DiarySection INSTANCE = new DiarySection();

        public DiarySection() {
            // Diary, announcements and messages pass only a badge text id and an image id, so
            // their viewIds holds just the image id.
            super(R.id.textBadgeDiary, R.id.imageDiary);
        }
    }

    public static final class AnnouncementsSection extends BadgeSection {

        public static final AnnouncementsSection INSTANCE = new AnnouncementsSection();

        public AnnouncementsSection() {
            super(R.id.textBadgeAnnouncements, R.id.imageAnnouncements);
        }
    }

    public static final class MessagesSection extends BadgeSection {

        public static final MessagesSection INSTANCE = new MessagesSection();

        public MessagesSection() {
            super(R.id.textBadgeMessages, R.id.imageMessages);
        }
    }

    public static final class CustomSection extends BadgeSection {

        public final String title;
        public final String url;
        public final String sectionId;
        public final ConstraintLayout rootContainer;

        public CustomSection(String title, String url, String sectionId, ConstraintLayout rootContainer) {
            // Passing only -1 leaves viewIds empty, so a custom section exposes no view ids.
            super(-1);
            // Each check throws on null; the sectionId check reports the name nameSectionId.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(sectionId, "nameSectionId");
            Intrinsics.checkNotNullParameter(rootContainer, "rootContainer");
            this.title = title;
            this.url = url;
            this.sectionId = sectionId;
            this.rootContainer = rootContainer;
        }

        public final String getSectionId() {
            return sectionId;
        }

        public final ConstraintLayout getRootContainer() {
            return rootContainer;
        }

        public final String getTitle() {
            return title;
        }

        public final String getUrl() {
            return url;
        }

    }

}

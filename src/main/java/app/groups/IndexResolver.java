/*
 * Converts a position in a flat adapter list of groups, subgroups and users into nested
 * coordinates. resolve replays the list from the start up to that position and returns its
 * counters in an Index value object, which compares and hashes on all four fields.
 */
package app.groups;

import app.viewmodel.ReceiverViewModel;

import com.tornetra.client.model.RecipientType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IndexResolver {

    public static final class Index {
        public final int lvl1Section;
        public final int lvl2Position;
        public final int lvl2Section;
        public final int lvl3Position;

        /**
         * The constructor takes lvl3Position before lvl2Section, unlike the field order, so
         * arguments must follow this parameter order.
         */
        public Index(int lvl1Section, int lvl2Position, int lvl3Position, int lvl2Section) {
            this.lvl1Section = lvl1Section;
            this.lvl2Position = lvl2Position;
            this.lvl3Position = lvl3Position;
            this.lvl2Section = lvl2Section;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Index)) {
                return false;
            }
            Index index = (Index) obj;
            if (this.lvl1Section != index.lvl1Section) {
                return false;
            }
            if (this.lvl2Position != index.lvl2Position) {
                return false;
            }
            if (this.lvl3Position != index.lvl3Position) {
                return false;
            }
            return this.lvl2Section == index.lvl2Section;
        }

        public final int getLvl1Section() {
            return this.lvl1Section;
        }

        public final int getLvl2Position() {
            return this.lvl2Position;
        }

        public final int getLvl2Section() {
            return this.lvl2Section;
        }

        public final int getLvl3Position() {
            return this.lvl3Position;
        }

        @Override
        public int hashCode() {
            // Combines the same four fields equals compares with the usual 31 multiplier, so equal
            // indexes hash equal.
            return (((((this.lvl1Section * 31) + this.lvl2Position) * 31) + this.lvl3Position) * 31) + this.lvl2Section;
        }

        @Override
        public String toString() {
            return "Index(lvl1Section=" + this.lvl1Section + ", lvl2Position=" + this.lvl2Position + ", lvl3Position=" + this.lvl3Position + ", lvl2Section=" + this.lvl2Section + ')';
        }
    }

    // Walks the flat item list up to the given position, counting groups, subgroups and users on each level.
    public final Index resolve(int position, List<ReceiverViewModel> itemsAdapter) {
        int lvl2SectionResult;
        int nextIndex;
        int lvl3PositionResult;
        int lvl2PositionResult;
        Intrinsics.checkNotNullParameter(itemsAdapter, "itemsAdapter");
        // -1 means no item of that level seen yet; a negative position skips the walk and returns
        // all four as -1.
        int lvl1Section = -1;
        if (position >= 0) {
            int index = 0;
            int lvl2Position = -1;
            int lvl2Section = -1;
            int lvl3Position = -1;
            lvl1Section = -1;
            // position must be below itemsAdapter.size(), or get throws IndexOutOfBoundsException.
            // Types other than these three only advance the walk, and items before any GROUP leave
            // lvl1Section at -1.
            while (true) {
                nextIndex = index + 1;
                ReceiverViewModel receiverViewModel = itemsAdapter.get(index);
                // Counters are per group: a new group restarts users and subgroups from -1, and
                // since a subgroup does not reset lvl2Position, it counts every user of the group,
                // direct and subgroup users alike.
                if (receiverViewModel.getType() == RecipientType.GROUP) {
                    lvl1Section++;
                    lvl2Position = -1;
                    lvl2Section = -1;
                    lvl3Position = -1;
                }
                if (receiverViewModel.getType() == RecipientType.USER) {
                    lvl2Position++;
                }
                if (receiverViewModel.getType() == RecipientType.SUBGROUP) {
                    lvl2Section++;
                    lvl3Position = -1;
                }
                // lvl3Position counts users inside the current subgroup and stays -1 for users
                // before the group's first subgroup. Example: GROUP, USER, SUBGROUP, USER, USER
                // with position 4 gives lvl1Section 0, lvl2Position 2, lvl2Section 0, lvl3Position
                // 1.
                if (receiverViewModel.getType() == RecipientType.USER && lvl2Section >= 0) {
                    lvl3Position++;
                }
                if (index == position) {
                    break;
                }
                index = nextIndex;
            }
            lvl2SectionResult = lvl2Section;
            lvl2PositionResult = lvl2Position;
            lvl3PositionResult = lvl3Position;
        } else {
            lvl2SectionResult = -1;
            lvl2PositionResult = -1;
            lvl3PositionResult = -1;
        }
        return new Index(lvl1Section, lvl2PositionResult, lvl3PositionResult, lvl2SectionResult);
    }
}

/*
 * ViewPager2 adapter with two pages: position 0 is the incoming message list and position 1 the
 * outgoing one, each built by MessageListFragment.Companion.create with its folder type.
 */
package messagelist;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tornetra.client.feature.messageList.view.MessageListFragment;

import messages.MessageFolderType;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageListPagerAdapter extends FragmentStateAdapter {
    // The companion object is created eagerly; no reference to it is kept.
    static {
        new Companion(null);
    }

    public MessageListPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // A position outside the two counted by getItemCount falls through to a blank Fragment, so
        // createFragment never returns null.
        switch(position) {
            case 0:
                fragment = MessageListFragment.Companion.create(MessageFolderType.INCOME);
                break;
            case 1:
                fragment = MessageListFragment.Companion.create(MessageFolderType.OUTCOME);
                break;
            default:
                fragment = new Fragment();
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two; adding a page means adding a case in createFragment as well.
        return 2;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

/*
 * Injector for AnnouncementsFragment; its nested Builder is the factory that creates this injector
 * for a given fragment.
 */
package app.di.main;

import com.tornetra.client.feature.announcements.view.AnnouncementsFragment;

import dagger.android.AndroidInjector;

public interface AnnouncementsSubcomponent extends AndroidInjector<AnnouncementsFragment> {

    public interface Builder extends AndroidInjector.Factory<AnnouncementsFragment> {
    }
}

/*
 * Adapts MarksModule.Companion.provideMarksPresenter to the Factory interface. get() reads the
 * fragment from its provider and passes it through provideInstance, which yields a new
 * MarksPagerAdapter on each call.
 */
package app.di.marks;

import app.marks.ui.MarksPagerAdapter;

import com.tornetra.client.feature.marks.view.MarksFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarksPresenterFactory implements Factory<MarksPagerAdapter> {
    public final Provider<MarksFragment> fragmentProvider;

    public MarksPresenterFactory(Provider<MarksFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static MarksPresenterFactory create(Provider<MarksFragment> fragmentProvider) {
        return new MarksPresenterFactory(fragmentProvider);
    }

    public static MarksPagerAdapter provideInstance(MarksFragment fragment) {
        // Preconditions.checkNotNull turns a null result from the module method into an immediate
        // exception instead of passing null on.
        return Preconditions.checkNotNull(MarksModule.Companion.provideMarksPresenter((fragment)));
    }

    @Override
    public MarksPagerAdapter get() {
        return provideInstance(fragmentProvider.get());
    }
}

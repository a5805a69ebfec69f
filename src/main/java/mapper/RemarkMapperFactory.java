/*
 * Dagger factory for RemarkMapper; each get() reads a DateFormatter from the provider and builds a
 * new mapper around it.
 */
package mapper;

import app.datetime.DateFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemarkMapperFactory implements Factory<RemarkMapper> {
    public final Provider<DateFormatter> provider;

    public RemarkMapperFactory(Provider<DateFormatter> provider) {
        this.provider = provider;
    }

    /**
     * Only keeps the provider; nothing is read from it until get().
     */
    public static RemarkMapperFactory create(Provider<DateFormatter> provider) {
        return new RemarkMapperFactory(provider);
    }

    public static RemarkMapper provideInstance(DateFormatter dateParser) {
        return new RemarkMapper(dateParser);
    }

    @Override
    public RemarkMapper get() {
        return provideInstance(this.provider.get());
    }
}

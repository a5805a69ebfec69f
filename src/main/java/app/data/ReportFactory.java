/*
 * Dagger factory that produces a new AdsRepository on each get from the MobileApi, AdDao and
 * TargetingDao providers. The field named mapperProvider supplies the TargetingDao passed as the
 * third constructor argument. create only stores the providers.
 */
package app.data;

import app.api.MobileApi;

import app.database.AdDao;
import app.database.TargetingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportFactory implements Factory<AdsRepository> {

    public final Provider<MobileApi> apiProvider;

    public final Provider<AdDao> daoProvider;

    public final Provider<TargetingDao> mapperProvider;

    public ReportFactory(Provider<MobileApi> apiProvider, Provider<AdDao> daoProvider, Provider<TargetingDao> mapperProvider) {
        this.apiProvider = apiProvider;
        this.daoProvider = daoProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ReportFactory create(Provider<MobileApi> apiProvider, Provider<AdDao> daoProvider, Provider<TargetingDao> mapperProvider) {
        return new ReportFactory(apiProvider, daoProvider, mapperProvider);
    }

    public static AdsRepository newInstance(MobileApi api, AdDao dao, TargetingDao targetingDao) {
        // Arguments follow the constructor order: API, ad DAO, then targeting DAO.
        return new AdsRepository(api, dao, targetingDao);
    }

    @Override
    public AdsRepository get() {
        return newInstance(this.apiProvider.get(), this.daoProvider.get(), this.mapperProvider.get());
    }
}

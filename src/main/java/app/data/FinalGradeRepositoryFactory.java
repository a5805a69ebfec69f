/*
 * Dagger factory that builds a new FinalGradeRepository on each get from the current API and DAO
 * providers. create only stores the providers, and newInstance builds directly from ready values.
 */
package app.data;

import app.api.MobileApi;

import app.database.FinalGradesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinalGradeRepositoryFactory implements Factory<FinalGradeRepository> {

    public final Provider<MobileApi> coreApiProvider;

    public final Provider<FinalGradesDao> daoProvider;

    public FinalGradeRepositoryFactory(Provider<MobileApi> coreApiProvider, Provider<FinalGradesDao> daoProvider) {
        this.coreApiProvider = coreApiProvider;
        this.daoProvider = daoProvider;
    }

    public static FinalGradeRepositoryFactory create(Provider<MobileApi> coreApiProvider, Provider<FinalGradesDao> daoProvider) {
        return new FinalGradeRepositoryFactory(coreApiProvider, daoProvider);
    }

    public static FinalGradeRepository newInstance(MobileApi coreApi, FinalGradesDao dao) {
        return new FinalGradeRepository(coreApi, dao);
    }

    @Override
    public FinalGradeRepository get() {
        // Both providers are asked again on each call, so whether repositories share the API and
        // DAO depends on how those providers are scoped.
        return newInstance(this.coreApiProvider.get(), this.daoProvider.get());
    }
}

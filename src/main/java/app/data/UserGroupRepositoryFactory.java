/*
 * Dagger factory that builds a new UserGroupRepository on each get from the MobileApi,
 * UserGroupDao and GroupMapper providers. create stores the providers, and newInstance builds
 * directly from values already at hand.
 */
package app.data;

import app.api.MobileApi;

import app.database.UserGroupDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import mapper.GroupMapper;

public final class UserGroupRepositoryFactory implements Factory<UserGroupRepository> {

    public final Provider<MobileApi> apiProvider;

    public final Provider<UserGroupDao> userGroupDaoProvider;

    public final Provider<GroupMapper> mapperGroupProvider;

    public UserGroupRepositoryFactory(Provider<MobileApi> apiProvider, Provider<UserGroupDao> userGroupDaoProvider, Provider<GroupMapper> mapperGroupProvider) {
        this.apiProvider = apiProvider;
        this.userGroupDaoProvider = userGroupDaoProvider;
        this.mapperGroupProvider = mapperGroupProvider;
    }

    public static UserGroupRepositoryFactory create(Provider<MobileApi> apiProvider, Provider<UserGroupDao> userGroupDaoProvider, Provider<GroupMapper> mapperGroupProvider) {
        return new UserGroupRepositoryFactory(apiProvider, userGroupDaoProvider, mapperGroupProvider);
    }

    public static UserGroupRepository newInstance(MobileApi api, UserGroupDao userGroupDao, GroupMapper mapperGroup) {
        return new UserGroupRepository(api, userGroupDao, mapperGroup);
    }

    @Override
    public UserGroupRepository get() {
        // Providers are queried on every call, so whether repositories share the API, DAO and
        // mapper depends on how those providers are scoped.
        return newInstance(this.apiProvider.get(), this.userGroupDaoProvider.get(), this.mapperGroupProvider.get());
    }
}

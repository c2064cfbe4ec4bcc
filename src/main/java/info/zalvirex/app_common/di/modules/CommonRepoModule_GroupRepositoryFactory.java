/*
 * Builds an IGroupRepository by giving an IGroupRestApi, taken from its Provider, to
 * CommonRepoModule.groupRepository. get() resolves the provider and calls the static
 * groupRepository, which callers can also use directly. Nothing is cached.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_data.repositories.rest.api.IGroupRestApi;
import info.zalvirex.app_domain.group.IGroupRepository;

import javax.inject.Provider;

public final class CommonRepoModule_GroupRepositoryFactory
    implements Factory<IGroupRepository> {
  private final CommonRepoModule module;

  private final Provider<IGroupRestApi> restApiProvider;

  public CommonRepoModule_GroupRepositoryFactory(
      CommonRepoModule module, Provider<IGroupRestApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public IGroupRepository get() {
    return groupRepository(module, restApiProvider.get());
  }

  public static CommonRepoModule_GroupRepositoryFactory create(
      CommonRepoModule module, Provider<IGroupRestApi> restApiProvider) {
    return new CommonRepoModule_GroupRepositoryFactory(module, restApiProvider);
  }

  public static IGroupRepository groupRepository(
      CommonRepoModule instance, IGroupRestApi restApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.groupRepository(restApi));
  }
}

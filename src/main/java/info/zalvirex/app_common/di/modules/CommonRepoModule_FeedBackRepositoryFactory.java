/*
 * Builds an IFeedBackRepository by passing a feedback REST API and an IStepStorage, both from
 * providers, to CommonRepoModule.feedBackRepository. Unlike the billing and camera factories, the
 * storage dependency here is IStepStorage rather than IStorage. get() resolves both providers and
 * calls the static method, and create() only constructs.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_data.repositories.rest.api.IFeedBackRestApi;
import info.zalvirex.app_domain.common.IStepStorage;
import info.zalvirex.app_domain.feedback.IFeedBackRepository;

import javax.inject.Provider;

public final class CommonRepoModule_FeedBackRepositoryFactory
    implements Factory<IFeedBackRepository> {
  private final CommonRepoModule module;

  private final Provider<IFeedBackRestApi> restApiProvider;

  private final Provider<IStepStorage> storageProvider;

  public CommonRepoModule_FeedBackRepositoryFactory(
      CommonRepoModule module,
      Provider<IFeedBackRestApi> restApiProvider,
      Provider<IStepStorage> storageProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public IFeedBackRepository get() {
    // The REST API provider is resolved before the step storage provider, following left-to-right
    // argument evaluation.
    return feedBackRepository(module, restApiProvider.get(), storageProvider.get());
  }

  public static CommonRepoModule_FeedBackRepositoryFactory create(
      CommonRepoModule module,
      Provider<IFeedBackRestApi> restApiProvider,
      Provider<IStepStorage> storageProvider) {
    return new CommonRepoModule_FeedBackRepositoryFactory(
        module, restApiProvider, storageProvider);
  }

  public static IFeedBackRepository feedBackRepository(
      CommonRepoModule instance, IFeedBackRestApi restApi, IStepStorage storage) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.feedBackRepository(restApi, storage));
  }
}

/*
 * Builds an IBillingRepository by passing a billing REST API and an IStorage, both taken from
 * providers, to CommonRepoModule.billingRepository. get() resolves the providers and delegates to
 * the static billingRepository. Callers with ready objects can call that static method themselves.
 * create() only forwards to the constructor, and no instance is reused between calls.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_data.repositories.rest.api.IBillingRestApi;
import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.common.IStorage;

import javax.inject.Provider;

public final class CommonRepoModule_BillingRepositoryFactory
    implements Factory<IBillingRepository> {
  private final CommonRepoModule module;

  private final Provider<IBillingRestApi> restApiProvider;

  private final Provider<IStorage> storageProvider;

  public CommonRepoModule_BillingRepositoryFactory(
      CommonRepoModule module,
      Provider<IBillingRestApi> restApiProvider,
      Provider<IStorage> storageProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public IBillingRepository get() {
    // The REST API provider is asked before the storage provider, following Java's left-to-right
    // argument order.
    return billingRepository(module, restApiProvider.get(), storageProvider.get());
  }

  public static CommonRepoModule_BillingRepositoryFactory create(
      CommonRepoModule module,
      Provider<IBillingRestApi> restApiProvider,
      Provider<IStorage> storageProvider) {
    return new CommonRepoModule_BillingRepositoryFactory(module, restApiProvider, storageProvider);
  }

  public static IBillingRepository billingRepository(
      CommonRepoModule instance, IBillingRestApi restApi, IStorage storage) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.billingRepository(restApi, storage));
  }
}

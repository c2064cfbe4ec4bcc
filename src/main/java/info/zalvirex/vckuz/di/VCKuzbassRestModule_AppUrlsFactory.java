/*
 * Produces AppUrls by passing an IStorage to the module's appUrls method. get() fetches the
 * storage from its provider on every call and forwards it together with the held module instance.
 */
package info.zalvirex.vckuz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_common.app.AppUrls;
import info.zalvirex.app_domain.common.IStorage;

import javax.inject.Provider;

public final class VCKuzbassRestModule_AppUrlsFactory implements Factory<AppUrls> {
  private final VCKuzbassRestModule module;

  private final Provider<IStorage> storageProvider;

  public VCKuzbassRestModule_AppUrlsFactory(
      VCKuzbassRestModule module, Provider<IStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public AppUrls get() {
    // No result is cached, so each get() invokes the module method again with a freshly provided
    // storage.
    return appUrls(module, storageProvider.get());
  }

  public static VCKuzbassRestModule_AppUrlsFactory create(
      VCKuzbassRestModule module, Provider<IStorage> storageProvider) {
    return new VCKuzbassRestModule_AppUrlsFactory(module, storageProvider);
  }

  /**
   * Static form usable with a storage already in hand. A null return from the module method raises
   * an exception here instead of being injected.
   */
  public static AppUrls appUrls(VCKuzbassRestModule instance, IStorage storage) {
    return Preconditions.checkNotNullFromProvides(instance.appUrls(storage));
  }
}

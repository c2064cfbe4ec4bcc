/*
 * Supplies IUserLocalStorage to Dagger by delegating to
 * CommonLocalStorageModule.userLocalStorage(); get() calls the static helper, which rejects a null
 * result.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.user.IUserLocalStorage;

public final class CommonLocalStorageModule_UserLocalStorageFactory implements Factory<IUserLocalStorage> {
  private final CommonLocalStorageModule module;

  public CommonLocalStorageModule_UserLocalStorageFactory(CommonLocalStorageModule module) {
    this.module = module;
  }

  @Override
  public IUserLocalStorage get() {
    // This class caches nothing, so each get() calls the module method again; any scoping is
    // applied by the component around this factory.
    return userLocalStorage(module);
  }

  public static CommonLocalStorageModule_UserLocalStorageFactory create(
      CommonLocalStorageModule module) {
    return new CommonLocalStorageModule_UserLocalStorageFactory(module);
  }

  public static IUserLocalStorage userLocalStorage(CommonLocalStorageModule instance) {
    // Throws NullPointerException when the module method returns null, so consumers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.userLocalStorage());
  }
}

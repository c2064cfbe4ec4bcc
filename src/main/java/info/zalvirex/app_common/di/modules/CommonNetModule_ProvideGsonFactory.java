/*
 * Supplies Gson from CommonNetModule.provideGson. get() delegates to the static provideGson, and
 * create() builds this factory from a module instance.
 */
package info.zalvirex.app_common.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonNetModule_ProvideGsonFactory implements Factory<Gson> {
  private final CommonNetModule module;

  public CommonNetModule_ProvideGsonFactory(CommonNetModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static CommonNetModule_ProvideGsonFactory create(CommonNetModule module) {
    return new CommonNetModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(CommonNetModule instance) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}

/*
 * Supplies a StatService to the Dagger graph. Each get call first obtains an AttrsGenerator from
 * its provider, then passes it to CommonAppModule.provideStats. Together with the AttrsGenerator
 * factory this forms a chain: package name and user repository feed the AttrsGenerator, which
 * feeds StatService.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_common.statistics.AttrsGenerator;
import info.zalvirex.app_common.statistics.StatService;

import javax.inject.Provider;

public final class CommonAppModule_ProvideStatsFactory implements Factory<StatService> {
  private final CommonAppModule module;

  private final Provider<AttrsGenerator> attrsGeneratorProvider;

  public CommonAppModule_ProvideStatsFactory(CommonAppModule module,
      Provider<AttrsGenerator> attrsGeneratorProvider) {
    this.module = module;
    this.attrsGeneratorProvider = attrsGeneratorProvider;
  }

  @Override
  public StatService get() {
    // The AttrsGenerator provider is resolved before the module call, on every get. Whether the
    // same generator is shared between calls depends on the provider the component supplies.
    return provideStats(module, attrsGeneratorProvider.get());
  }

  public static CommonAppModule_ProvideStatsFactory create(CommonAppModule module,
      Provider<AttrsGenerator> attrsGeneratorProvider) {
    return new CommonAppModule_ProvideStatsFactory(module, attrsGeneratorProvider);
  }

  public static StatService provideStats(CommonAppModule instance,
      AttrsGenerator attrsGenerator) {
    // A null StatService from the module fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStats(attrsGenerator));
  }
}

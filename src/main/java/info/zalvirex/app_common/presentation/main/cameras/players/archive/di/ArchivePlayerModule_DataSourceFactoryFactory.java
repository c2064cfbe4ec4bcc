/*
 * Supplies a DataSource.Factory to Dagger. get resolves a Context and then a DefaultBandwidthMeter
 * from their providers and passes both to the module's dataSourceFactory method. The static method
 * lets a caller that already holds both values skip the providers.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive.di;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchivePlayerModule_DataSourceFactoryFactory implements Factory<DataSource.Factory> {
  private final ArchivePlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  public ArchivePlayerModule_DataSourceFactoryFactory(ArchivePlayerModule module,
      Provider<Context> contextProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
  }

  @Override
  public DataSource.Factory get() {
    // Both providers are asked on every call, so whether one meter is shared between data source
    // factories depends on how the meter binding is scoped, not on this class.
    return dataSourceFactory(module, contextProvider.get(), bandwidthMeterProvider.get());
  }

  public static ArchivePlayerModule_DataSourceFactoryFactory create(ArchivePlayerModule module,
      Provider<Context> contextProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    return new ArchivePlayerModule_DataSourceFactoryFactory(module, contextProvider, bandwidthMeterProvider);
  }

  public static DataSource.Factory dataSourceFactory(ArchivePlayerModule instance, Context context,
      DefaultBandwidthMeter bandwidthMeter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.dataSourceFactory(context, bandwidthMeter));
  }
}

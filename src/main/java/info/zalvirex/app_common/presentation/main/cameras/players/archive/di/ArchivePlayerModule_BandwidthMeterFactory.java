/*
 * Supplies an ExoPlayer DefaultBandwidthMeter to Dagger by taking a Context from its provider and
 * handing it to the module's bandwidthMeter method. The instance get path and the static path both
 * end in that one module call, and a null result is rejected there instead of being returned.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive.di;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchivePlayerModule_BandwidthMeterFactory implements Factory<DefaultBandwidthMeter> {
  private final ArchivePlayerModule module;

  private final Provider<Context> contextProvider;

  public ArchivePlayerModule_BandwidthMeterFactory(ArchivePlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultBandwidthMeter get() {
    // The Context is fetched from its provider on every get, and the module method runs again each
    // time, so nothing is cached in this class.
    return bandwidthMeter(module, contextProvider.get());
  }

  public static ArchivePlayerModule_BandwidthMeterFactory create(ArchivePlayerModule module,
      Provider<Context> contextProvider) {
    return new ArchivePlayerModule_BandwidthMeterFactory(module, contextProvider);
  }

  public static DefaultBandwidthMeter bandwidthMeter(ArchivePlayerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.bandwidthMeter(context));
  }
}

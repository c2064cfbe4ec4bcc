/*
 * Supplies a TrackSelector, the same type the player factory in this package takes, built by the
 * module's trackSelector method from a Context resolved through a provider. A null result from the
 * module fails with an exception.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive.di;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchivePlayerModule_TrackSelectorFactory implements Factory<TrackSelector> {
  private final ArchivePlayerModule module;

  private final Provider<Context> contextProvider;

  public ArchivePlayerModule_TrackSelectorFactory(ArchivePlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackSelector get() {
    // The Context provider is asked on every call. Between calls, nothing is held apart from the
    // module and the provider.
    return trackSelector(module, contextProvider.get());
  }

  public static ArchivePlayerModule_TrackSelectorFactory create(ArchivePlayerModule module,
      Provider<Context> contextProvider) {
    return new ArchivePlayerModule_TrackSelectorFactory(module, contextProvider);
  }

  public static TrackSelector trackSelector(ArchivePlayerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.trackSelector(context));
  }
}

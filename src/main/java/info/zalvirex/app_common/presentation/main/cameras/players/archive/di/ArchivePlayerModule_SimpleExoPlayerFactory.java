/*
 * Supplies the ExoPlayer to Dagger by resolving a Context and a TrackSelector and passing them to
 * the module's simpleExoPlayer method. The selector arrives through its own provider, so the
 * player is built with whatever selector that binding yields rather than one created here.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive.di;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchivePlayerModule_SimpleExoPlayerFactory implements Factory<ExoPlayer> {
  private final ArchivePlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TrackSelector> trackSelectorProvider;

  public ArchivePlayerModule_SimpleExoPlayerFactory(ArchivePlayerModule module,
      Provider<Context> contextProvider, Provider<TrackSelector> trackSelectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackSelectorProvider = trackSelectorProvider;
  }

  @Override
  public ExoPlayer get() {
    // Context is resolved before the TrackSelector. Both are fetched on each call, and the module
    // builds a player again each time.
    return simpleExoPlayer(module, contextProvider.get(), trackSelectorProvider.get());
  }

  public static ArchivePlayerModule_SimpleExoPlayerFactory create(ArchivePlayerModule module,
      Provider<Context> contextProvider, Provider<TrackSelector> trackSelectorProvider) {
    return new ArchivePlayerModule_SimpleExoPlayerFactory(module, contextProvider, trackSelectorProvider);
  }

  public static ExoPlayer simpleExoPlayer(ArchivePlayerModule instance, Context context,
      TrackSelector trackSelector) {
    // A null player from the module raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.simpleExoPlayer(context, trackSelector));
  }
}

/*
 * Dagger bindings for the archive player: the track selector and the ExoPlayer built on it, a
 * bandwidth meter, the HTTP data source factory wired to that meter, and the stream-building use
 * case. Every binding carries ArchivePlayerScope, so within one component all consumers get the
 * same instances.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive.di

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import dagger.Module
import dagger.Provides
import info.zalvirex.app_domain.players.archive.interactor.BuildArchiveStreamUseCase

@Module
class ArchivePlayerModule {

    /**
     * The player and everything it is built from are created once per ArchivePlayerScope
     * component, so one archive frame owns one player.
     */
    @ArchivePlayerScope
    @Provides
    fun trackSelector(context: Context): TrackSelector = DefaultTrackSelector(context)

    /**
     * Receives the scoped track selector, so the player and any other holder of the selector share
     * one instance.
     */
    @ArchivePlayerScope
    @Provides
    fun simpleExoPlayer(context: Context, trackSelector: TrackSelector): ExoPlayer =
        ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .build()

    /**
     * This same meter instance is the transfer listener of dataSourceFactory.
     */
    @ArchivePlayerScope
    @Provides
    fun bandwidthMeter(context: Context): DefaultBandwidthMeter =
        DefaultBandwidthMeter.Builder(context).build()

    /**
     * HTTP sources for the archive HLS playlists; the meter listens to their transfers.
     */
    @ArchivePlayerScope
    @Provides
    fun dataSourceFactory(context: Context, bandwidthMeter: DefaultBandwidthMeter): DataSource.Factory =
        DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())
            .setTransferListener(bandwidthMeter)

    /**
     * One use case per component; it needs no dependencies.
     */
    @ArchivePlayerScope
    @Provides
    fun provideBuildArchiveStreamUseCase() = BuildArchiveStreamUseCase()
}

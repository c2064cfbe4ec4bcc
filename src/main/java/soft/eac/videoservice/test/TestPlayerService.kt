/*
 * Runs a service that, as soon as it is created, adds a floating overlay window and streams a
 * randomly chosen remote MP4 into a surface inside it. The window starts at 480x270 in the centre
 * of the screen. Once the player reports the video size, the window is resized to fit the screen
 * and centred again. A shared touch listener lets the user drag the window, and a long press
 * without moving closes it. While the video plays, a timer polls the player every 500 ms and
 * updates the progress bar on the UI thread. Playback completion or a long press removes the view
 * and stops the service, and onDestroy then cancels polling and releases the player.
 */
package soft.eac.videoservice.test

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import java.util.Timer
import java.util.TimerTask
import kotlin.random.Random
import soft.eac.videoservice.R

class TestPlayerService : Service() {

    /**
     * Created in showVideo and released in onDestroy; it is null before onCreate has run.
     */
    private var mp: MediaPlayer? = null
    /**
     * Holds the current polling task so it can be cancelled before a new one is scheduled, which
     * keeps at most one task on the shared timer.
     */
    private var timerTask: TimerTask? = null
    /**
     * One Timer thread runs every polling task, so each task has to post its UI work to the view.
     */
    private val timer: Timer = Timer()
    private val binder: ServiceBinder = ServiceBinder(this)


    override fun onBind(intent: Intent): ServiceBinder = binder

    override fun onCreate() {
        super.onCreate()

        println("PlayerService.onCreate")

        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        showVideo(wm)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopCheckPlayerProgress()
        mp?.release()
    }

    /**
     * Apps drawing over other apps need TYPE_APPLICATION_OVERLAY from API 26; older versions use
     * TYPE_PHONE.
     */
    private fun getOverlayType(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
    }

    private fun setMoveListener(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager) {
        // A touch counts as a move once it leaves this many pixels from where it started
        fun hasMove(startRx: Float, startRy: Float, other: MotionEvent): Boolean {
            // The threshold applies to either axis separately. For example, a touch that starts at
            // (200,300) and ends at (250,420) has dy=120, which is over 100, so it counts as a
            // move.
            val f = 100f
            return Math.abs(startRx - other.rawX) > f || Math.abs(startRy - other.rawY) > f
        }

        view.setOnTouchListener(object : View.OnTouchListener {
            // These values are captured at ACTION_DOWN: the window origin and the finger position
            // at that moment. Each MOVE computes the offset from this start instead of adding up
            // small steps.
            var ix: Int = 0
            var iy: Int = 0
            var iTx: Float = 0f
            var iTy: Float = 0f
            var touchTime: Long = 0

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event == null) return false

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchTime = System.currentTimeMillis()
                        ix = params.x
                        iy = params.y
                        iTx = event.rawX
                        iTy = event.rawY
                    }
                    MotionEvent.ACTION_UP -> {
                        // A long press without moving closes the overlay
                        if (System.currentTimeMillis() - touchTime > 1000 && !hasMove(iTx, iTy, event))
                            stopSelf(windowManager, view)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (v == null) return false
                        // Raw coordinates are relative to the screen, so they stay steady while
                        // the window moves under the finger. For example, a press at params.x=100
                        // with rawX=500, dragged to rawX=560, gives x=160.
                        params.x = ix + (event.rawX - iTx).toInt()
                        params.y = iy + (event.rawY - iTy).toInt()
                        windowManager.updateViewLayout(v, params)
                    }
                }
                // Returning true consumes the gesture, so the listener keeps receiving the MOVE
                // and UP events that follow.
                return true
            }
        })
    }

    @SuppressLint("InflateParams")
    private fun showImage(wm: WindowManager) {
        val iv = ImageView(this).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setImageResource(R.drawable.ic_warning_black)
        }

        val params = WindowManager.LayoutParams(
                300,
                300,
                getOverlayType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        )
        // With START|TOP gravity, x and y are offsets from the top-left corner of the screen.
        params.gravity = Gravity.START or Gravity.TOP
        params.x = 100
        params.y = 100

        wm.addView(iv, params)

        setMoveListener(iv, params, wm)
    }

    private fun showVideo(windowManager: WindowManager) {
        @SuppressLint("InflateParams")
        val playerView = LayoutInflater.from(this).inflate(R.layout.player_view, null)
        playerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        if (playerView == null) return

        val svScreen = playerView.findViewById<SurfaceView>(R.id.svScreen)
        val tvTitle = playerView.findViewById<TextView>(R.id.tvTitle)
        val pbProgress = playerView.findViewById<ProgressBar>(R.id.pbProgress)

        var screenSize = Point()
        windowManager.defaultDisplay.getSize(screenSize)

        // This is a provisional size, used until onVideoSizeChanged reports the real dimensions.
        val w = 480
        val h = 270

        val params = WindowManager.LayoutParams(
                w, h,
                getOverlayType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.START or Gravity.TOP

        // This centres the window. For example, on a 1080x1920 screen, x = 540-240 = 300 and y =
        // 960-135 = 825.
        params.x = (screenSize.x / 2) - params.width/2
        params.y = (screenSize.y / 2) - params.height/2

        windowManager.addView(playerView, params)

        // The listener is attached after addView because updateViewLayout only works on a view
        // that is already in the window manager.
        setMoveListener(playerView, params, windowManager)

        val services = arrayOf(
                "https://file-examples-com.github.io/uploads/2017/04/file_example_MP4_480_1_5MG.mp4",
                "https://file-examples-com.github.io/uploads/2017/04/file_example_MP4_640_3MG.mp4",
                "https://file-examples-com.github.io/uploads/2017/04/file_example_MP4_1280_10MG.mp4",
                "https://file-examples-com.github.io/uploads/2017/04/file_example_MP4_1920_18MG.mp4"
        )

        val rnd = Random(System.currentTimeMillis())
        mp = MediaPlayer().apply {

            // This runs after prepareAsync finishes. It starts progress polling, attaches the
            // surface, and begins playback.
            setOnPreparedListener { mp ->
                startCheckPlayerProgress(mp, pbProgress)

                setDisplay(svScreen.holder)
                mp.start()
            }

            // Stopping the service here leads to onDestroy, which cancels polling and releases the
            // player.
            setOnCompletionListener {
                stopSelf(windowManager, playerView)
            }

            // Example: on a 1080x1920 screen, a 1920x1080 video gets ratio 0.5625, which gives
            // w=1080 and h=607. Since 607 is within 1920, the second step does nothing, and the
            // window is placed at x=0, y=960-303=657.
            setOnVideoSizeChangedListener { mp, width, height ->
                var w = width
                var h = height

                // Scale the video down to fit the screen, keeping its aspect ratio
                if (w > screenSize.x) {
                    val ratio = screenSize.x.toFloat() / w
                    w = screenSize.x
                    h = (h * ratio).toInt()
                }

                if (h > screenSize.y) {
                    val ratio = screenSize.y.toFloat() / h
                    h = screenSize.y
                    w = (w * ratio).toInt()
                }

                params.width = w
                params.height = h
                params.x = (screenSize.x / 2) - params.width/2
                params.y = (screenSize.y / 2) - params.height/2
                windowManager.updateViewLayout(playerView, params)
            }
        }

        // nextInt(4) returns 0 to 3, which matches the four entries.
        val url = services[rnd.nextInt(4)]
        tvTitle.text = url
        // The data source has to be set before preparing. prepareAsync returns at once, and the
        // prepared listener runs later.
        mp?.setDataSource(url)
        mp?.prepareAsync()
    }

    private fun startCheckPlayerProgress(mp: MediaPlayer, pbProgress: ProgressBar) {
        // Resets the bar and cancels any earlier task, so repeated prepares never leave two tasks
        // polling.
        pbProgress.progress = 0
        stopCheckPlayerProgress()
        val task = object : TimerTask() {

            // Per-task state carried between ticks: the previous position, and whether the last
            // tick found no progress.
            var lastProgress = 0
            @Volatile
            var isWaiting = false

            override fun run() {
                // run executes on the timer thread, so reading the player and updating the bar are
                // posted to the UI thread.
                pbProgress.post{
                    val isPlaying = isPlaying(mp)
                    // The bar shows an indeterminate spinner while the player is not playing, or
                    // while the previous tick found a stall.
                    pbProgress.isIndeterminate = isWaiting || !isPlaying
                    if (isPlaying) {
                        pbProgress.max = mp.duration
                        pbProgress.progress = mp.currentPosition
                        // A position of zero is skipped, so the moment before playback starts is
                        // not taken for a stall.
                        if (pbProgress.progress != 0) {
                            // Position not advancing since the last tick means playback is buffering
                            isWaiting = lastProgress == pbProgress.progress
                            if (isWaiting) {
                                pbProgress.isIndeterminate = true
                            }
                            lastProgress = pbProgress.progress
                        }
                    }
                }
            }
        }
        // The first tick comes after 500 ms, and then one follows every 500 ms.
        timer.scheduleAtFixedRate(task, 500, 500)
        timerTask = task
    }

    private fun stopCheckPlayerProgress() {
        // The field is cleared before cancelling, and purge drops cancelled tasks from the timer's
        // queue.
        timerTask?.also {
            timerTask = null
            it.cancel()
            timer.purge()
        }
    }

    /**
     * Querying a player that is released or in an error state can throw; that case is treated as
     * not playing.
     */
    private fun isPlaying(mp: MediaPlayer): Boolean = try {
        mp.isPlaying
    } catch (ex: Exception) {
        ex.printStackTrace()
        false
    }

    private fun visible(view: View?, state: Boolean = true) {
        view?.visibility = if (state) View.VISIBLE else View.GONE
    }

    /**
     * Removes the overlay view before stopping the service, so no window is left on screen.
     */
    private fun stopSelf(windowManager: WindowManager, view: View) {
        windowManager.removeView(view)
        stopSelf()
    }

    /**
     * Hands bound clients a direct reference to the running service instance.
     */
    class ServiceBinder(val service: TestPlayerService) : Binder()

    companion object {
        fun start(context: Context) {
            context.startService(Intent(context, TestPlayerService::class.java))
        }
    }
}

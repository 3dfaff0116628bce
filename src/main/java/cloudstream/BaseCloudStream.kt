/*
 * Wraps a streaming SDK's surface view in the CloudStream contract. attachView builds a renderer,
 * a tiny input field and a stats overlay inside the host FrameLayout, then starts the connection.
 * The stream listener passes auth errors, disconnects, the first frame, orientation flips and
 * delay to the CloudStreamCallback. Once ICE connects, a separate topic channel is opened for app
 * messages, which messageCallback posts back to the callback. Subclasses fill StreamConfig through
 * configure before any connection reads it, and isFirstFrameRendered is shared state read by
 * isStreamReady and the delay throttle.
 */
package cloudstream

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import settings.AppSettings

import cloud.CloudStream
import cloud.CloudStreamCallback

import log.AppLogger

import com.a3733.cwbgamebox.bean.BeanCloudScreenConfig
import com.vc.videosdk.TopicManager
import com.vc.videosdk.VcOperateManager
import com.vc.videosdk.VcSurfaceView
import com.vc.videosdk.enums.KeyType
import com.vc.videosdk.enums.KeyboardType
import com.vc.videosdk.enums.VideoQuality
import com.vc.videosdk.interfaces.SubscribeTopicListener
import com.vc.videosdk.interfaces.VcStreamListener

import util.DisplayUtils
import util.ScreenUtils

import org.json.JSONObject
import org.webrtc.Logging
import org.webrtc.SurfaceViewRenderer

abstract class BaseCloudStream : CloudStream {

    companion object {
        /**
         * Shared by all instances, so the SDK init runs once per process rather than once per
         * stream; it is set only after init returns without throwing.
         */
        var isSdkInitialized: Boolean = false
        /**
         * Adapter for the surface view's log lambda: severity and label are ignored, and null
         * messages are dropped.
         */
        private fun logWebrtc(logs: String?, severity: Logging.Severity?, label: String?) {
            if (logs != null) {
                Log.e(AppLogger.getTag(), "onLogMessage:$logs")
            }
        }
    }

    /**
     * Connection parameters read by setIceServer, connectStream and connectTopicManager. The
     * defaults (H264 High, 30 fps, 720x1280, high definition) apply unless configure overwrites
     * them, and timestamp is only handed to AppLogger once the topic channel connects.
     */
    class StreamConfig {
        var timestamp: Long = 0L
        var iceServer: String = ""
        var deviceId: String = ""
        var userId: String = ""
        var codec: String = "H264 High"
        var frameRate: Int = 30
        var width: Int = 720
        var height: Int = 1280
        var streamName: String = ""
        var accessKey: String = ""
        var sessionId: String = ""
        var signKey: String = ""
        var quality: VideoQuality = VideoQuality.HIGH_DEFINITION
    }

    /**
     * One instance per stream object; configure mutates this same instance in place on every
     * attachView.
     */
    private var config: StreamConfig = StreamConfig()
    private var callback: CloudStreamCallback? = null
    private var container: FrameLayout? = null
    var surfaceView: VcSurfaceView? = null
    var remoteRenderer: SurfaceViewRenderer? = null
    var inputField: EditText? = null
    var statsView: TextView? = null
    /**
     * Time in ms of the last delay report; it starts at 0, so the first sample after the first
     * frame is reported at once.
     */
    private var lastStatsTime: Long = 0L
    var isFirstFrameRendered: Boolean = false
    /**
     * Orientation of the incoming video, kept so onScreenRotation fires only on a change; because
     * it starts as portrait, a first portrait frame reports nothing.
     */
    var isPortrait: Boolean = true
    /**
     * Cached from settings in initSdk and gates the stats text in streamInfo, while the overlay's
     * visibility is read from settings again in attachView.
     */
    private var statsEnabled: Boolean = false

    /**
     * Called from attachView with this object's own config, which is never null there;
     * implementations set fields before the surface view and connection read them.
     */
    abstract fun configure(streamConfig: StreamConfig?)
    /**
     * Entry 0 carries the given autoHeight and true as its last argument, and entry 1 passes -1
     * for both size arguments.
     */
    override fun getScreenConfigs(autoHeight: Int): List<BeanCloudScreenConfig>? {
        return listOf(
            BeanCloudScreenConfig(0, "自动", -1, autoHeight, true),
            BeanCloudScreenConfig(1, "全屏", -1, -1)
        )
    }
    override fun initSdk(application: Application) {
        try {
            if (!isSdkInitialized) {
                VcOperateManager.getInstance().init(application)
                isSdkInitialized = true
            }
            // Read on every call, even when the SDK was already initialized, so a later initSdk
            // picks up a changed setting.
            statsEnabled = AppSettings.getInstance().isShowStreamInfo()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
    }

    /**
     * Returns false for every config and size.
     */
    override fun isConfigSupported(config: BeanCloudScreenConfig, width: Int, height: Int): Boolean {
        return false
    }

    /**
     * Builds JSON with msg_type as a string plus msg_content, the same keys messageCallback
     * parses; optInt there turns a numeric string such as "5" back into 5. It is sent to a fixed
     * package name, and any throwable is printed and swallowed.
     */
    override fun sendMessage(what: Int, message: String) {
        try {
            val json = JSONObject()
            json.put("msg_type", what.toString())
            json.put("msg_content", message)
            TopicManager.getInstance().sendMessageToApp("com.xm.sqss.cloudmsg", json.toString())
        }catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Views and the connection are built only while surfaceView is null, so a second attach on a
     * live stream just replaces callback and container and reruns configure; after stop clears
     * surfaceView, the next attach builds a fresh set.
     */
    override fun attachView(activity: Activity, container: FrameLayout, callback: CloudStreamCallback) {
        try {
            this.callback = callback
            this.container = container
            configure(config)
            if (this.surfaceView == null) {
                val screenWidth: Int = ScreenUtils.getScreenWidth()
                // Height is derived as 9:16 from the screen width, for example 1080 / 9 * 16 =
                // 1920.
                val screenHeight: Int = (screenWidth / 9.0f * 16).toInt()
                this.remoteRenderer = SurfaceViewRenderer(activity)
                this.container?.addView(this.remoteRenderer,
                    FrameLayout.LayoutParams(screenWidth, screenHeight).apply {
                        gravity = android.view.Gravity.CENTER
                    }
                )
                // Kept at 1x1 pixels, and it also serves as the view whose post delivers topic
                // messages on the main thread.
                this.inputField = EditText(activity)
                container.addView(this.inputField, FrameLayout.LayoutParams(1, 1))
                statsView = TextView(activity).apply {
                    this.setTextSize(13f)
                    this.setTextColor(Color.WHITE)
                    this.setShadowLayer(DisplayUtils.dp2px(1f).toFloat(), DisplayUtils.dp2px(1f).toFloat(), DisplayUtils.dp2px(1f).toFloat(), Color.parseColor("#4D000000"))
                }
                this.container?.addView(this.statsView,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        gravity = android.view.Gravity.TOP or android.view.Gravity.END
                        topMargin = DisplayUtils.dp2px(20f)
                        rightMargin = DisplayUtils.dp2px(20f)
                    }
                )
                // Follows the setting at attach time, independent of the statsEnabled value cached
                // in initSdk.
                statsView?.visibility = if (AppSettings.getInstance().isShowStreamInfo()) View.VISIBLE else View.GONE
                this.surfaceView = VcSurfaceView(activity) { logs, severity, label ->
                    logWebrtc(logs, severity, label)
                }
                this.surfaceView?.setAutoRotaActivity(activity)
                this.surfaceView?.setVcStreamListener(object : VcStreamListener {
                    override fun onAuthResult(deviceName: String, code: Int, message: String) {
                        // Code 0 is treated as success, and any other code reaches onError with
                        // the SDK's message.
                        if (code != 0) callback.onError(code, message)
                    }

                    override fun onDisConnected(deviceName: String) {
                        // Reports code 0 with a fixed text, the same report that reconnectFail
                        // makes.
                        callback.onError(0, "连接失败")
                    }

                    override fun onFirstFrameRendered() {
                        // The callback is posted through remoteRenderer so it runs on the main
                        // thread, and it receives the computed 9:16 size, not the video's own
                        // size.
                        surfaceView?.setKeyboardType(KeyboardType.CLOUD)
                        isFirstFrameRendered = true
                        remoteRenderer?.post {
                            callback.onRenderedFirstFrame(screenWidth, screenHeight)
                        }
                    }

                    override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
                        // Portrait means width is less than height, so a square frame counts as
                        // landscape; for example, 1280x720 gives false, and a view that was
                        // portrait reports 1 once.
                        val newOri = videoWidth < videoHeight
                        if (this@BaseCloudStream.isPortrait != newOri) {
                            this@BaseCloudStream.isPortrait = newOri
                            callback.onScreenRotation(if (this@BaseCloudStream.isPortrait) 0 else 1)
                        }
                    }

                    override fun streamInfo(
                        frameWidth: Int?,
                        frameHeight: Int?,
                        frameRate: String?,
                        delay: Float,
                        receivePerSecond: Int,
                        packetLossRate: String?,
                        decodeTime: String
                    ) {
                        if (this@BaseCloudStream.statsEnabled) {
                            // Posted so the text is set on the view's thread; the delay is shown
                            // with its float formatting.
                            this@BaseCloudStream.statsView?.post{
                                this@BaseCloudStream.statsView?.text = "延迟：${delay}ms  丢包率：$packetLossRate%"
                            }
                        }

                        // Report the delay at most once every 3 seconds
                        if (this@BaseCloudStream.isFirstFrameRendered) {
                            // The early return skips only the report: with lastStatsTime at 10000,
                            // a sample at 12500 is dropped and one at 13000 is sent, with the
                            // delay truncated to whole ms.
                            val curTime: Long = System.currentTimeMillis()
                            if (curTime - this@BaseCloudStream.lastStatsTime < 3000L) return
                            this@BaseCloudStream.lastStatsTime = curTime
                            callback.onDelayChanged(delay.toLong())
                        }
                    }

                    override fun videoSizeSettingFail(errorMessage: String) {
                    }

                    override fun onAbnormalDisconnected() {}
                    override fun onKeyboardType(keyboardType: KeyboardType){}

                    override fun onIceConnected(deviceName: String) {
                        // The topic channel is opened on every ICE connection, using the default
                        // that allows one retry.
                        connectTopicManager()
                    }

                    override fun reconnectSuccess() {
                        callback.onReconnected()
                        // Marks the stream ready again, so isStreamReady and the delay reports
                        // resume.
                        isFirstFrameRendered = true
                    }
                    override fun reconnectFail() {
                        isFirstFrameRendered = false
                        callback.onError(0, "连接失败")
                    }
                })
                // Set before connectStream, so the connection starts with this server.
                this.surfaceView?.setIceServer(config.iceServer)
                connectStream(activity)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun connectStream(activity: Activity) {
        try {
            // Passes config fields in the SDK's argument order and relies on remoteRenderer, which
            // attachView creates before calling; when surfaceView is null, nothing happens.
            surfaceView?.startConnect(config.deviceId, config.userId, config.codec,
                config.frameRate, config.width, config.height, config.streamName,
                remoteRenderer!!, config.accessKey, config.sessionId, config.signKey,
                config.quality)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // On a failed connection, retries once when isReconnect is set
    fun connectTopicManager(isReconnect: Boolean = true) {
        try {
            // Uses the same userId, accessKey, sessionId and signKey as the stream connection.
            TopicManager.getInstance().buildConnect(
                config.userId, config.accessKey, config.sessionId, config.signKey, object : SubscribeTopicListener {
                    override fun connectResult(connected: Boolean) {
                        Log.e(AppLogger.getTag(), "paas TopicManager connectResult $connected")
                        if (connected) {
                            // Subscribes to the message and brightness topics only after a
                            // successful connect, then hands config.timestamp to AppLogger.
                            TopicManager.getInstance().subscribeMessageTransmissTopic()
                            TopicManager.getInstance().subscribeScreenBrightnessTopic()
                            AppLogger.updateTimestamp(config.timestamp)
                        } else if (isReconnect) {
                            // The retry passes false, so each call makes at most two attempts.
                            connectTopicManager(false)
                        }
                    }

                    override fun subMessageTransmissResult(isSubSuccess: Boolean, message: String, requestId: String) {
                        Log.e(AppLogger.getTag(), "paas subMessageTransmissResult $message")
                    }

                    override fun messageCallback(packageName: String, message: String) {
                        try {
                            Log.e(AppLogger.getTag(), "paas messageCallback $message")
                            // Missing keys yield 0 for msg_type and empty strings for the others,
                            // and invalid JSON throws and is caught, which drops that message.
                            val json = JSONObject(message)
                            val what = json.optInt("msg_type")
                            val content = json.optString("msg_content")
                            val sender = json.optString("msg_sender")
                            // Posted through inputField so the callback runs on the main thread;
                            // with no inputField, the message is never delivered.
                            inputField?.post {
                                callback?.onMessageReceived(what, content, sender)
                            }
                        } catch (e:Throwable) {
                            e.printStackTrace()
                        }
                    }

                    override fun subClipboardTransmissResult(isSubSuccess: Boolean, message: String, requestId: String) {}

                    override fun clipboardCallback(content: String) {}

                    override fun subScreenBrightResult(isSubSuccess: Boolean, message: String, requestId: String) {
                        Log.e(AppLogger.getTag(), "paas subScreenBrightResult $message")
                    }

                    override fun screenBrightChange(brightness: Int) {
                        Log.e(AppLogger.getTag(), "paas screenBrightChange $brightness")
                    }

                })
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onAttach(activity: Activity) {
    }

    override fun sendHomeKey() {
        try {
            surfaceView?.sendKeyEvent(KeyType.HOME)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onKeyEvent(keyCode: Int, action: Int) {
    }

    /**
     * True only after a first frame or a reconnect success, and false again after reconnectFail or
     * stop.
     */
    override fun isStreamReady(): Boolean {
        return this.isFirstFrameRendered
    }

    override fun pause() {
        try {
            // Delegates to the SDK and does nothing when no surface view exists.
            surfaceView?.pauseStream()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun resume() {
        try {
            // Counterpart of pause; also does nothing without a surface view.
            surfaceView?.restoreStream()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun stop() {
        try {
            // The connection is stopped before the view is released, and surfaceView is cleared so
            // the next attachView rebuilds everything.
            surfaceView?.stopConnect()
            surfaceView?.release()
            surfaceView = null
            // Not ready until the next stream renders its first frame; its views replace these.
            isFirstFrameRendered = false
            // The views are detached from the last container passed to attachView.
            container?.removeView(remoteRenderer)
            container?.removeView(inputField)
            container?.removeView(statsView)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

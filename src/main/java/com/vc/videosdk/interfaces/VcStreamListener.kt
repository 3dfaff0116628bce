/*
 * Callbacks for a video stream session covering connection, auth, first-frame and resolution
 * events, keyboard type, periodic statistics, reconnect outcomes and video size failures.
 */
package com.vc.videosdk.interfaces

import com.vc.videosdk.enums.KeyboardType

interface VcStreamListener {
    /*连接成功*/
    fun onIceConnected(peerName: String)

    /*连接断开*/
    fun onDisConnected(peerName: String)

    /**
     * Unlike onDisConnected, this callback carries no peer name.
     */
    fun onAbnormalDisconnected()

    fun onAuthResult(peerName: String, code: Int, descriptions: String)
    /**
     * 首帧渲染
     */
    fun onFirstFrameRendered()

    /*分辨率切换回调*/
    fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int)


    /**
     * 键盘类型回调
     */
    fun onKeyboardType(type: KeyboardType)

    /**
     * Frame size, frame rate and packet loss may be null, while delay, receive rate and decode
     * time are always given.
     */
    fun streamInfo(
        frameWidth: Int?,
        frameHeight: Int?,
        frameRate: String?,
        delay: Float,
        receivePerSecond: Int,
        packetLossRate: String?,
        decodeTime: String
    )

    /*重连失败回调*/
    fun reconnectFail()

    /*重连成功*/
    fun reconnectSuccess()

    /*视频尺寸设置失败的回调,reason说明*/
    fun videoSizeSettingFail(reason: String)

}

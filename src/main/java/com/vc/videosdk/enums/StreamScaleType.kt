/*
 * Lists the three ways a video stream can be scaled to fit its view.
 */
package com.vc.videosdk.enums

/*视频拉伸模式*/
enum class StreamScaleType {
    SCALE_ASPECT_FIT,
    SCALE_ASPECT_FILL,
    SCALE_ASPECT_BALANCED
}

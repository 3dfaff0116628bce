/*
 * Mutable holder for device type, SDK version, user identity and user IP.
 */
package com.vc.videosdk.keyboard

data class DeviceInfoBean(
    var type: String,
    var sdk_version: String,
    var user_identity: String,
    var user_ip: String
)

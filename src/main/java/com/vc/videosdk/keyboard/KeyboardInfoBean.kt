/*
 * Message made of a type string and a data block that holds keyboard text and a position.
 */
package com.vc.videosdk.keyboard

data class KeyboardInfoBean(
    var type: String,
    var data: Data
){
    data class Data(
        @JvmField
        var KeyBoardData:String,
        var position: Int
    )
}

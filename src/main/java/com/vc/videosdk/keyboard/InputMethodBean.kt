/*
 * Message made of a type string and a data block that holds an integer input type.
 */
package com.vc.videosdk.keyboard

data class InputMethodBean(
    var type: String,
    var data:Data
){
    data class Data(
        var type:Int
    )
}

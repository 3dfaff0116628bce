package com.vc.videosdk.enums

/*编码类型*/
enum class EndcodingType {
    /*硬件编码*/
    HARD,

    /*软件编码*/
    SOFTWARE
}

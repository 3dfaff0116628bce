/*
 * Keyboard source, either local or cloud, each with a fixed integer code of 1 or 2.
 */
package com.vc.videosdk.enums

enum class KeyboardType {
    LOCAL{
        override val value : Int
            get() = 1
    },
    CLOUD{
        override val value : Int
            get() = 2
    };
    abstract val value : Int
}

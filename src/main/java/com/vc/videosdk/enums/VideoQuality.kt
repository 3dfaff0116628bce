/*
 * Quality presets, each with a fixed integer value that falls from 2800 to 800 as quality drops.
 */
package com.vc.videosdk.enums

enum class VideoQuality {
    SUPER_DEFINITION{
        override val value : Int
            get() = 2800
    },
    HIGH_DEFINITION{
        override val value : Int
            get() = 2200
    },
    STANDARD_DEFINITION{
        override val value : Int
            get() = 1500
    },
    SMOOTH{
        override val value : Int
            get() = 800
    };
    /**
     * Higher values belong to finer presets.
     */
    abstract val value : Int
}

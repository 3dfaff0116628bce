package com.vc.videosdk.enums

/**
 * Codes live in value, not ordinal, so reordering entries keeps each code unchanged.
 */
enum class KeyType {
    MENU{
        override val value : Int
            get() = 187
    },
    HOME{
        override val value : Int
            get() = 3
    },
    BACK{
        override val value : Int
            get() = 4
    },
    VOLUME_UP{
        override val value : Int
            get() = 24
    },
    VOLUME_DOWN{
        override val value : Int
            get() = 25
    };
   abstract val value : Int
}

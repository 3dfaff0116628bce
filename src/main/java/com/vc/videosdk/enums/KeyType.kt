/*
 * Maps each remote navigation and volume key to the Android KeyEvent key code it sends.
 */
package com.vc.videosdk.enums

import android.view.KeyEvent

enum class KeyType {
    /**
     * MENU sends the app-switch key code, not KEYCODE_MENU.
     */
    MENU{
        override val value : Int
            get() = KeyEvent.KEYCODE_APP_SWITCH
    },
    HOME{
        override val value : Int
            get() = KeyEvent.KEYCODE_HOME
    },
    BACK{
        override val value : Int
            get() = KeyEvent.KEYCODE_BACK
    },
    VOLUME_UP{
        override val value : Int
            get() = KeyEvent.KEYCODE_VOLUME_UP
    },
    VOLUME_DOWN{
        override val value : Int
            get() = KeyEvent.KEYCODE_VOLUME_DOWN
    };
   /**
    * Each constant overrides this getter with its own fixed code.
    */
   abstract val value : Int
}

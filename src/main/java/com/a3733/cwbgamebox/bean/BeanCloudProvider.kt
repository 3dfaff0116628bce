/*
 * Pairs a required name with an optional value and timestamp, and nests an origin record.
 */
package com.a3733.cwbgamebox.bean

import config.CloudConfig
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

data class BeanCloudProvider(@NotNull var name: String,
                             @Nullable var value: Any? = null,
                             var timestamp: Long = 0
) {

    /**
     * Without arguments, from is "6", the package name is empty, and cloudType is read from
     * CloudConfig.
     */
    data class BeanCloudFromInfo (
            @NotNull val from: String = "6",
            var boxVersionCode: Long = 0,
            @Nullable var boxPackageName: String? = "",
            var cloudType: Int = CloudConfig.getInstance().getCloudType()
    )
}

package com.a3733.cwbgamebox.bean

import annotations.Nullable2
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanBase
import config.CloudConfig

/**
 * data may be null, so readers must handle a response that carries no body.
 */
data class BeanCloudOnHook(@Nullable2 var data: DataBean?) : JBeanBase() {

    /**
     * cloud_type defaults to what CloudConfig reports when each instance is built. The nullable
     * fields have no defaults, so constructor callers must pass them.
     */
    data class DataBean(
        var new_user: Boolean = false,
        var free_time: Int = 0,
        @Nullable2 var support_game: List<BeanGame>?,
        @Nullable2 var list: List<BeanCloudEquipment.EquipmentBean>?,
        @Nullable2 var text1: String?,
        @Nullable2 var text2: String?,
        @Nullable2 var text: List<Peculiarity>?,
        var count: Int = 0, //在线设备数量
        var available_devices: Int = 0, //可用设备数量
        @Nullable2 var pay_url: String?,
        @Nullable2 var quit_tip: String?,
        @Nullable2 var tip_text: String?,
        @Nullable2 var btn_text: String?,
        @Nullable2 var loading_tip: String?,
        var cloud_type: Int = CloudConfig.getInstance().getCloudType()
    )

    data class Peculiarity(
        @Nullable2 var text1: String?,
        @Nullable2 var icon_url: String?,
        @Nullable2 var text2: String?
    )
}

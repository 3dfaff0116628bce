/*
 * Holds a response that extends JBeanBase with an optional payload of user status, free time,
 * supported games, equipment, texts, device counts and tips, plus nested text, icon and text
 * items.
 */
package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanBase
import config.CloudConfig
import org.jetbrains.annotations.Nullable

data class BeanCloudOnHook(@Nullable var data: DataBean?) : JBeanBase() {

    /**
     * When no cloud_type is passed, it is read from the CloudConfig singleton each time a DataBean
     * is built.
     */
    data class DataBean(
        var new_user: Boolean = false,
        var free_time: Int = 0,
        @Nullable var support_game: List<BeanGame>?,
        @Nullable var list: List<BeanCloudEquipment.EquipmentBean>?,
        @Nullable var text1: String?,
        @Nullable var text2: String?,
        @Nullable var text: List<Peculiarity>?,
        var count: Int = 0, //在线设备数量
        var available_devices: Int = 0, //可用设备数量
        @Nullable var pay_url: String?,
        @Nullable var quit_tip: String?,
        @Nullable var tip_text: String?,
        @Nullable var btn_text: String?,
        @Nullable var loading_tip: String?,
        var cloud_type: Int = CloudConfig.getInstance().getCloudType()
    )

    data class Peculiarity(
        @Nullable var text1: String?,
        @Nullable var icon_url: String?,
        @Nullable var text2: String?
    )
}

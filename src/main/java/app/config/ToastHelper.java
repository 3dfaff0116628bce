/*
 * Shows two custom centered toasts, a clock-in result and a cloud-time reward, through one Toast
 * kept by a lazily loaded singleton. Each call reuses that Toast, which is created with the first
 * caller's context. It resets the view, duration and gravity before showing, so a new message
 * replaces the previous one, and cancel hides it.
 */
package app.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import util.ScreenUtils;

import event.EventBus;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;

public class ToastHelper {

    public Toast toast;

    public static ToastHelper getInstance() {
        return ToastHelper.Holder.get();
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    @SuppressLint("MissingInflatedId")
    public void showClockInToast(Context context, String title, String desc) {
        if (toast == null) toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_clock_in_continue, null);
        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView descTv = view.findViewById(R.id.descTv);
        // A null or empty title falls back to the default success text, and a missing description
        // leaves that line blank.
        titleTv.setText(TextUtils.isEmpty(title) ? "领取成功" : title);
        descTv.setText(TextUtils.isEmpty(desc) ? "" : desc);
        toast.setView(view);
        toast.show();
    }

    @SuppressLint("MissingInflatedId")
    public void showCloudTimeToast(Context context, String content, boolean isDarkMode) {
        // The bus message is posted on every call, before the toast is built.
        EventBus.getDefault().post(new RxBusBaseMessage(10013));
        if (toast == null) toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_pc_cloud_time_reward, null);
        View llContent = view.findViewById(R.id.llContent);
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(TextUtils.isEmpty(content) ? "" : content);
        // The rounded background is built in code with a 12 dp radius, its color chosen by
        // isDarkMode.
        llContent.setBackgroundDrawable(DrawableUtil.createRoundDrawable(context.getResources().getColor(isDarkMode ? R.color.color_393B44 : R.color.color_half_black), ScreenUtils.dp2px(12f)));
        toast.setView(view);
        toast.show();
    }

    public static final class Holder {
        public static final ToastHelper instance = new ToastHelper();

        public static ToastHelper get() {
            return ToastHelper.Holder.instance;
        }
    }
}

/*
 * Shows the dialog_copy_url layout in an untitled, cancelable dialog whose single tvOk button
 * dismisses it.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import aq.ClickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CopyUrlDialog extends Dialog {

    public Activity activity;

    @BindView(R.id.tvOk)
    TextView tvOk;

    public CopyUrlDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, then used both as the content and as the ButterKnife root, so
        // the bound views come from this view.
        View view = View.inflate(activity, R.layout.dialog_copy_url, null);
        // A transparent window background, so only the inflated layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(true);
    }

    @OnClick({R.id.tvOk})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A click that ClickUtils flags as too fast is only tracked and otherwise ignored.
        if (ClickUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // tvOk is the only bound id, so this switch has one case.
        switch (v.getId()) {
            case R.id.tvOk: {
                dismiss();
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}

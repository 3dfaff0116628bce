/*
 * Opens a plain screen titled with the QR code string; start launches it with a bare Intent and
 * expects no result.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * The QR code scan screen, opened from the QR icon of the tab pages.
 */
public class QRCodeActivity extends BaseActivity {

    /**
     * The Intent carries no extras, so every launch opens the same screen.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, QRCodeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.qr_code);
        super.initToolbar(toolbar);
    }
}

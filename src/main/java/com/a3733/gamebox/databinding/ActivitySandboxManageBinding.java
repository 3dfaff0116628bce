/*
 * Resolves four views of activity_sandbox_manage once from the given root: the select-all,
 * clear-data and delete-app text views and the bottom LinearLayout.
 */
package com.a3733.gamebox.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;

/**
 * The views of layout activity_sandbox_manage, found in its root.
 */
public class ActivitySandboxManageBinding {
    public final TextView tvSelectAll;
    public final TextView tvClearData;
    public final TextView tvDeleteApp;
    public final LinearLayout llBottom;

    /**
     * root must be the inflated activity_sandbox_manage view; a root without these ids leaves the
     * fields null instead of failing here.
     */
    public ActivitySandboxManageBinding(View root) {
        tvSelectAll = root.findViewById(R.id.tvSelectAll);
        tvClearData = root.findViewById(R.id.tvClearData);
        tvDeleteApp = root.findViewById(R.id.tvDeleteApp);
        llBottom = root.findViewById(R.id.llBottom);
    }
}

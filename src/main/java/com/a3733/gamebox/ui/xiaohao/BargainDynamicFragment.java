/*
 * Page that only inflates the plain fragment layout. It binds no views and requests nothing.
 */
package com.a3733.gamebox.ui.xiaohao;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

/**
 * The transaction-dynamics page.
 */
public class BargainDynamicFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain;
    }
}

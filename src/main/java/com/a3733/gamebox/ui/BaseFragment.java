package com.a3733.gamebox.ui;

import cn.luhaoming.libraries.base.BaseSensorsDataFragment;

/**
 * Base of the app's plain pages.
 */
public abstract class BaseFragment extends BaseSensorsDataFragment {
}

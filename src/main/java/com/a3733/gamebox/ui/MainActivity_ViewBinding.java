/*
 * Fills MainActivity's view fields from the layout and clears them again on unbind. Each field is
 * looked up by its id in the given source view. A missing view, or one of the wrong type for the
 * typed lookups, fails at once with the quoted field name in the message. Both the Lottie-based
 * bottom bar and the image-based one are looked up, so the layout has to contain both sets of
 * views. unbind nulls each field set here and can run only once.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.HomeTabImageView;
import com.a3733.gamebox.widget.LottieTabView;
import com.a3733.lib_hmycloud.view.MyHmyCardView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  public MainActivity activity;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity, View source) {
    this.activity = activity;

    // Untyped lookups assign a plain View, so these fields accept any view type.
    activity.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    activity.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rlBottomBar, "field 'rlBottomBar'", RelativeLayout.class);
    activity.vMask = Utils.findRequiredView(source, R.id.vMask, "field 'vMask'");
    activity.viewMiddle = Utils.findRequiredView(source, R.id.viewMiddle, "field 'viewMiddle'");
    activity.rlMainGold = Utils.findRequiredView(source, R.id.rlMainGold, "field 'rlMainGold'");
    activity.ivGoldIcon = Utils.findRequiredViewAsType(source, R.id.ivGoldIcon, "field 'ivGoldIcon'", ImageView.class);
    activity.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", FrameLayout.class);
    activity.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    activity.tvTab4Tips = Utils.findRequiredViewAsType(source, R.id.tvTab4Tips, "field 'tvTab4Tips'", TextView.class);
    // Ids and field names differ here: for example, tab_view_main fills mLottieHomeTab. The
    // message string names the field, not the id.
    activity.mLottieHomeTab = Utils.findRequiredViewAsType(source, R.id.tab_view_main, "field 'mLottieHomeTab'", LottieTabView.class);
    activity.mLottieRankTab = Utils.findRequiredViewAsType(source, R.id.tab_view_rank, "field 'mLottieRankTab'", LottieTabView.class);
    activity.mLottieFuliTab = Utils.findRequiredViewAsType(source, R.id.tab_view_fuli, "field 'mLottieFuliTab'", LottieTabView.class);
    activity.mLottieMineTab = Utils.findRequiredViewAsType(source, R.id.tab_view_mine, "field 'mLottieMineTab'", LottieTabView.class);
    activity.tabViewBg = Utils.findRequiredViewAsType(source, R.id.tabViewBg, "field 'tabViewBg'", ImageView.class);
    activity.rlBottomBarNew = Utils.findRequiredViewAsType(source, R.id.rlBottomBarNew, "field 'rlBottomBarNew'", ConstraintLayout.class);
    activity.homeTabNew = Utils.findRequiredViewAsType(source, R.id.tab_view_mainNew, "field 'homeTabNew'", HomeTabImageView.class);
    activity.rankTabNew = Utils.findRequiredViewAsType(source, R.id.tab_view_rankNew, "field 'rankTabNew'", HomeTabImageView.class);
    // Unlike ivGoldIcon, which is an ImageView, this one must be a HomeTabImageView.
    activity.ivGoldIconNew = Utils.findRequiredViewAsType(source, R.id.ivGoldIconNew, "field 'ivGoldIconNew'", HomeTabImageView.class);
    activity.fuliTabNew = Utils.findRequiredViewAsType(source, R.id.tab_view_fuliNew, "field 'fuliTabNew'", HomeTabImageView.class);
    activity.mineTabNew = Utils.findRequiredViewAsType(source, R.id.tab_view_mineNew, "field 'mineTabNew'", HomeTabImageView.class);
    activity.msgNumCard = Utils.findRequiredViewAsType(source, R.id.msgNumCard, "field 'msgNumCard'", MyHmyCardView.class);
    activity.msgNum = Utils.findRequiredViewAsType(source, R.id.msgNum, "field 'msgNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.activity;
    // The target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling each field means the activity no longer holds the view tree after unbind.
    target.rootView = null;
    target.rlBottomBar = null;
    target.vMask = null;
    target.viewMiddle = null;
    target.rlMainGold = null;
    target.ivGoldIcon = null;
    target.layoutContainer = null;
    target.container = null;
    target.tvTab4Tips = null;
    target.mLottieHomeTab = null;
    target.mLottieRankTab = null;
    target.mLottieFuliTab = null;
    target.mLottieMineTab = null;
    target.tabViewBg = null;
    target.rlBottomBarNew = null;
    target.homeTabNew = null;
    target.rankTabNew = null;
    target.ivGoldIconNew = null;
    target.fuliTabNew = null;
    target.mineTabNew = null;
    target.msgNumCard = null;
    target.msgNum = null;
  }
}

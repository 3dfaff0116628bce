/*
 * Wires SettingsActivity to its layout the way Butter Knife expects: the constructor looks up each
 * view by id, stores the typed ones in the activity's fields, and gives each clickable view a
 * listener that forwards to target.onClick, where the id picks the action. Each clickable view is
 * also kept in a field of its own so that unbind can later remove its listener. unbind clears the
 * activity fields, the listeners and these references, and may run only once per binding.
 */
package com.a3733.gamebox.ui.etc;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.SettingItem;

/**
 * One instance per bound activity; it holds only references, which unbind releases.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  public SettingsActivity target;

  /**
   * Each of these fields keeps the view whose click listener this binding installed, so unbind can
   * detach it even after the activity field has been cleared.
   */
  public View itemAccountSafeView;
  public View itemAppSettingView;
  public View itemAppPermissionView;
  public View itemAppManagerView;
  public View itemClearCacheView;
  public View itemCheckUpdateView;
  public View itemClearDownloadDirView;
  public View itemUserAgreementView;
  public View itemThirdPartSdkListView;
  public View itemUserInfoHarvestListView;
  public View itemPrivacyView;
  public View itemAboutUsView;
  public View itemDisclaimerView;
  public View itemLicenseView;
  public View itemCustodyView;
  public View btnLogoutView;
  /**
   * Personal data has a listener but no matching activity field, so this reference is the only
   * handle on it.
   */
  public View itemPersonalDataView;

  /**
   * Binds against the window's decor view, so every id is searched across the activity's whole
   * content.
   */
  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Ids are looked up in source. A missing required view makes Butter Knife throw with the given
   * description naming the field or method, so every id listed here must exist in the inflated
   * layout before binding.
   */
  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // rootLayout has no click handler, so it is only found and cast to LinearLayout.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    // Reused for every lookup below; each value is copied into its own field before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.itemAccountSafe, "field 'itemAccountSafe' and method 'onClick'");
    // castView checks that the found view is a SettingItem and throws with the description if it
    // is not.
    target.itemAccountSafe = Utils.castView(view, R.id.itemAccountSafe, "field 'itemAccountSafe'", SettingItem.class);
    itemAccountSafeView = view;
    // DebouncingOnClickListener calls doClick only while its shared enabled flag is set, so a
    // second click on any bound view that arrives before the main thread resets the flag is
    // ignored. onClick then applies ClickUtils.isFastClick as a further guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so onClick can switch on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemAppSetting, "field 'itemAppSetting' and method 'onClick'");
    target.itemAppSetting = Utils.castView(view, R.id.itemAppSetting, "field 'itemAppSetting'", SettingItem.class);
    itemAppSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemAppPermission, "field 'itemAppPermission' and method 'onClick'");
    target.itemAppPermission = Utils.castView(view, R.id.itemAppPermission, "field 'itemAppPermission'", SettingItem.class);
    itemAppPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound and made clickable even when initView hides this row; a view set to GONE receives no
    // clicks.
    view = Utils.findRequiredView(source, R.id.itemAppManager, "field 'itemAppManager' and method 'onClick'");
    target.itemAppManager = Utils.castView(view, R.id.itemAppManager, "field 'itemAppManager'", SettingItem.class);
    itemAppManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemClearCache, "field 'itemClearCache' and method 'onClick'");
    target.itemClearCache = Utils.castView(view, R.id.itemClearCache, "field 'itemClearCache'", SettingItem.class);
    itemClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemCheckUpdate, "field 'itemCheckUpdate' and method 'onClick'");
    target.itemCheckUpdate = Utils.castView(view, R.id.itemCheckUpdate, "field 'itemCheckUpdate'", SettingItem.class);
    itemCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemClearDownloadDir, "field 'itemClearDownloadDir' and method 'onClick'");
    target.itemClearDownloadDir = Utils.castView(view, R.id.itemClearDownloadDir, "field 'itemClearDownloadDir'", SettingItem.class);
    itemClearDownloadDirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemUserAgreement, "field 'itemUserAgreement' and method 'onClick'");
    target.itemUserAgreement = Utils.castView(view, R.id.itemUserAgreement, "field 'itemUserAgreement'", SettingItem.class);
    itemUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemThirdPartSdkList, "field 'itemThirdPartSdkList' and method 'onClick'");
    target.itemThirdPartSdkList = Utils.castView(view, R.id.itemThirdPartSdkList, "field 'itemThirdPartSdkList'", SettingItem.class);
    itemThirdPartSdkListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemUserInfoHarvestList, "field 'itemUserInfoHarvestList' and method 'onClick'");
    target.itemUserInfoHarvestList = Utils.castView(view, R.id.itemUserInfoHarvestList, "field 'itemUserInfoHarvestList'", SettingItem.class);
    itemUserInfoHarvestListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemPrivacy, "field 'itemPrivacy' and method 'onClick'");
    target.itemPrivacy = Utils.castView(view, R.id.itemPrivacy, "field 'itemPrivacy'", SettingItem.class);
    itemPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemAboutUs, "field 'itemAboutUs' and method 'onClick'");
    target.itemAboutUs = Utils.castView(view, R.id.itemAboutUs, "field 'itemAboutUs'", SettingItem.class);
    itemAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemDisclaimer, "field 'itemDisclaimer' and method 'onClick'");
    target.itemDisclaimer = Utils.castView(view, R.id.itemDisclaimer, "field 'itemDisclaimer'", SettingItem.class);
    itemDisclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemLicense, "field 'itemLicense' and method 'onClick'");
    target.itemLicense = Utils.castView(view, R.id.itemLicense, "field 'itemLicense'", SettingItem.class);
    itemLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemCustody, "field 'itemCustody' and method 'onClick'");
    target.itemCustody = Utils.castView(view, R.id.itemCustody, "field 'itemCustody'", SettingItem.class);
    itemCustodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnLogout is declared as a plain View, so no cast is needed and any view type with this id
    // fits.
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = view;
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method, since no activity field is assigned from this view.
    view = Utils.findRequiredView(source, R.id.itemPersonalData, "method 'onClick'");
    itemPersonalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field set to null first, so a repeat call sees null
    // and throws instead of clearing twice.
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views of the old layout.
    target.rootLayout = null;
    target.itemAccountSafe = null;
    target.itemAppSetting = null;
    target.itemAppPermission = null;
    target.itemAppManager = null;
    target.itemClearCache = null;
    target.itemCheckUpdate = null;
    target.itemClearDownloadDir = null;
    target.itemUserAgreement = null;
    target.itemThirdPartSdkList = null;
    target.itemUserInfoHarvestList = null;
    target.itemPrivacy = null;
    target.itemAboutUs = null;
    target.itemDisclaimer = null;
    target.itemLicense = null;
    target.itemCustody = null;
    target.btnLogout = null;

    // Listeners are detached before the references go, because each listener holds the target and
    // would otherwise keep the activity reachable from the views.
    itemAccountSafeView.setOnClickListener(null);
    itemAccountSafeView = null;
    itemAppSettingView.setOnClickListener(null);
    itemAppSettingView = null;
    itemAppPermissionView.setOnClickListener(null);
    itemAppPermissionView = null;
    itemAppManagerView.setOnClickListener(null);
    itemAppManagerView = null;
    itemClearCacheView.setOnClickListener(null);
    itemClearCacheView = null;
    itemCheckUpdateView.setOnClickListener(null);
    itemCheckUpdateView = null;
    itemClearDownloadDirView.setOnClickListener(null);
    itemClearDownloadDirView = null;
    itemUserAgreementView.setOnClickListener(null);
    itemUserAgreementView = null;
    itemThirdPartSdkListView.setOnClickListener(null);
    itemThirdPartSdkListView = null;
    itemUserInfoHarvestListView.setOnClickListener(null);
    itemUserInfoHarvestListView = null;
    itemPrivacyView.setOnClickListener(null);
    itemPrivacyView = null;
    itemAboutUsView.setOnClickListener(null);
    itemAboutUsView = null;
    itemDisclaimerView.setOnClickListener(null);
    itemDisclaimerView = null;
    itemLicenseView.setOnClickListener(null);
    itemLicenseView = null;
    itemCustodyView.setOnClickListener(null);
    itemCustodyView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    // Personal data has no activity field, so this is the only place its listener is removed.
    itemPersonalDataView.setOnClickListener(null);
    itemPersonalDataView = null;
  }
}

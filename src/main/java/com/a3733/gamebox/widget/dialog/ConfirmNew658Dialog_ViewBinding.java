/*
 * Binds ConfirmNew658Dialog's view fields and click handling in the ButterKnife manner. Each
 * required view is looked up in the source view, cast and stored on the dialog, and the four
 * buttons get listeners that forward to the dialog's onClick. Those four views are also kept here,
 * so unbind can detach their listeners after it clears the dialog's fields. An instance can be
 * unbound once; a second unbind throws.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class ConfirmNew658Dialog_ViewBinding implements Unbinder {
  public ConfirmNew658Dialog target;

  @UiThread
  public ConfirmNew658Dialog_ViewBinding(ConfirmNew658Dialog target) {
    // Uses the dialog's decor view as the root, so the dialog's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmNew658Dialog_ViewBinding(final ConfirmNew658Dialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type; the description
    // string goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.btnCancel, "field 'tvCancel'", ImageView.class);
    // Kept so unbind can remove this listener.
    viewCancel = view;
    // DebouncingOnClickListener ignores further clicks until a posted runnable re-enables it, on
    // top of the dialog's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel2, "field 'tvCancel2' and method 'onClick'");
    target.tvCancel2 = Utils.castView(view, R.id.btnCancel2, "field 'tvCancel2'", TextView.class);
    viewCancel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnLayout1 = Utils.findRequiredViewAsType(source, R.id.btnLayout1, "field 'btnLayout1'", LinearLayout.class);
    target.btnLayout2 = Utils.findRequiredViewAsType(source, R.id.btnLayout2, "field 'btnLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.btnConfirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm2, "field 'tvConfirm2' and method 'onClick'");
    target.tvConfirm2 = Utils.castView(view, R.id.btnConfirm2, "field 'tvConfirm2'", TextView.class);
    viewConfirm2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmNew658Dialog target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvHint = null;
    target.tvCancel = null;
    target.tvCancel2 = null;
    target.btnLayout1 = null;
    target.btnLayout2 = null;
    target.tvConfirm = null;
    target.tvConfirm2 = null;
    target.llContainer = null;

    // The click views are still held here after the dialog's fields are cleared, so their
    // listeners can be detached now.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewCancel2.setOnClickListener(null);
    viewCancel2 = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewConfirm2.setOnClickListener(null);
    viewConfirm2 = null;
  }

  /**
   * The four click views, held only so unbind can detach their listeners.
   */
  public View viewCancel;

  public View viewCancel2;

  public View viewConfirm;

  public View viewConfirm2;
}

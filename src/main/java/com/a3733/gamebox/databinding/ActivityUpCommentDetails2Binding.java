/*
 * Declares typed, non-null references to the views of the activity_up_comment_details2 layout,
 * along with the static entry points that inflate or bind that layout. The overloads that take no
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads pass the layout id to ViewDataBinding. The concrete subclass supplies every view
 * through the constructor. llBottom is itself a binding for an included layout, not a plain view,
 * so it carries its own bindings and flags.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.cwbgamebox.widget.ListHorizontalScrollView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityUpCommentDetails2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clGame;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final ListHorizontalScrollView hsvBottom;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final LinearLayout layoutTag;

  /**
   * Nested binding for the included comment view. The subclass forwards invalidation,
   * pending-binding checks, lifecycle owner and execution to it.
   */
  @NonNull
  public final ViewCommentBinding llBottom;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  @NonNull
  public final HMSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBottomComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPositiveOrder;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvReverseOrder;

  @NonNull
  public final TextView tvTabCommentNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores each view passed in by the subclass. _localFieldCount goes to ViewDataBinding, which
   * sizes its table of observed fields from it.
   */
  public ActivityUpCommentDetails2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomLayout, ConstraintLayout clGame,
      DownloadButton downloadBtn, ListHorizontalScrollView hsvBottom, LinearLayout imageLayout,
      ImageView ivAvatar, ImageView ivGameIcon, LinearLayout layoutTag, ViewCommentBinding llBottom,
      AppBarLayout mAppBarLayout, CoordinatorLayout mCoordinatorLayout,
      HMSwipeRefreshLayout refreshLayout, TextView tvBottomComment, TextView tvContent,
      TextView tvDescribe, TextView tvDevice, TextView tvGameTitle, TextView tvLike,
      TextView tvNickname, TextView tvPlayTime, TextView tvPositiveOrder, TextView tvReplyNum,
      TextView tvReverseOrder, TextView tvTabCommentNum, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.clGame = clGame;
    this.downloadBtn = downloadBtn;
    this.hsvBottom = hsvBottom;
    this.imageLayout = imageLayout;
    this.ivAvatar = ivAvatar;
    this.ivGameIcon = ivGameIcon;
    this.layoutTag = layoutTag;
    this.llBottom = llBottom;
    this.mAppBarLayout = mAppBarLayout;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.refreshLayout = refreshLayout;
    this.tvBottomComment = tvBottomComment;
    this.tvContent = tvContent;
    this.tvDescribe = tvDescribe;
    this.tvDevice = tvDevice;
    this.tvGameTitle = tvGameTitle;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvPlayTime = tvPlayTime;
    this.tvPositiveOrder = tvPositiveOrder;
    this.tvReplyNum = tvReplyNum;
    this.tvReverseOrder = tvReverseOrder;
    this.tvTabCommentNum = tvTabCommentNum;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityUpCommentDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityUpCommentDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is null and attach is false, so root layout attributes that need a parent are not
    // applied to the returned view.
    return ViewDataBinding.<ActivityUpCommentDetails2Binding>inflateInternal(inflater, R.layout.activity_up_comment_details2, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityUpCommentDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null its layout params are applied; with attachToRoot true the inflated
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityUpCommentDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityUpCommentDetails2Binding>inflateInternal(inflater, R.layout.activity_up_comment_details2, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityUpCommentDetails2Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityUpCommentDetails2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the right binding class be chosen; the cast assumes the view was inflated
    // from activity_up_comment_details2.
    return (ActivityUpCommentDetails2Binding)bind(bindingComponent, view, R.layout.activity_up_comment_details2);
  }
}

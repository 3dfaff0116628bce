/*
 * Declares the typed view holder for the fragment_common_game_detail layout, with one final field
 * per view in that layout that has an id. A subclass fills the fields from the views Data Binding
 * finds in the inflated tree. Callers get an instance in one of two ways: they inflate the layout
 * through a static inflate overload, or they wrap an already inflated view with bind. Both paths
 * end in ViewDataBinding's inflateInternal or bind, called with this layout's resource id, and the
 * default binding component is used when the caller supplies none. Once built, the fields do not
 * change, so code can reach each view without findViewById or casts.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.cwbgamebox.widget.CommonDetailAnnounceLayout;
import com.a3733.cwbgamebox.widget.CommonDetailBuildPluginsLayout;
import com.a3733.cwbgamebox.widget.DetailUpdateContentLayout;
import com.a3733.gamebox.R;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract because the concrete subclass finds the views and runs the binding cycle. Instances
 * come from the static factories below, which pick the subclass that matches the layout, rather
 * than from a direct constructor call.
 */
public abstract class FragmentCommonGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonDetailAnnounceLayout announceLayout;

  @NonNull
  public final CommonDetailBuildPluginsLayout buildPluginsLayout;

  @NonNull
  public final ConstraintLayout clCommentLayout;

  @NonNull
  public final ConstraintLayout clDetailInfo;

  @NonNull
  public final ConstraintLayout clOnlineFuli;

  @NonNull
  public final ExpandableTextView elJieshao;

  @NonNull
  public final FrameLayout flGameAlbum;

  /**
   * Backed by the layout id info_line. The field name is the camel-case form of that id, so search
   * the layout for info_line, not infoLine.
   */
  @NonNull
  public final View infoLine;

  @NonNull
  public final HorizontalScrollView introHorizontalTag;

  @NonNull
  public final LinearLayout introLayoutTag;

  @NonNull
  public final ShapeableImageView ivCommentAd;

  @NonNull
  public final ImageView ivFuli;

  @NonNull
  public final ImageView ivOnlineFuliMore;

  /**
   * Backed by the layout id iv_show_more, so the layout spells it with underscores while the field
   * uses camel case.
   */
  @NonNull
  public final ImageView ivShowMore;

  /**
   * Backed by the layout id line_comment, which follows the same underscore-to-camel-case mapping
   * as infoLine and ivShowMore.
   */
  @NonNull
  public final View lineComment;

  @NonNull
  public final LinearLayout llCharacteristic;

  @NonNull
  public final LinearLayout llDetailInfo;

  @NonNull
  public final LinearLayout llOnlyWelfare;

  @NonNull
  public final LinearLayout llRecommendGame;

  @NonNull
  public final LinearLayout llSameDevGame;

  @NonNull
  public final DetailUpdateContentLayout mUpdateContentLayout;

  @NonNull
  public final RecyclerView openServerRv;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvDetailInfo;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvOnlyWelfare;

  @NonNull
  public final RecyclerView rvRecommendGame;

  @NonNull
  public final RecyclerView rvSameDevGame;

  @NonNull
  public final TextView tvCharacteristic;

  @NonNull
  public final TextView tvCheckAllComment;

  @NonNull
  public final TextView tvCheckAllInfo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDetailInfo;

  @NonNull
  public final TextView tvDetailInfoTip;

  @NonNull
  public final TextView tvFuliConntent;

  @NonNull
  public final TextView tvGameIntroduction;

  @NonNull
  public final TextView tvInfoFeedback;

  @NonNull
  public final TextView tvMoreGameRecd;

  @NonNull
  public final TextView tvOnlyWelfare;

  @NonNull
  public final TextView tvOpenServerDy;

  @NonNull
  public final TextView tvRechargeCourse;

  @NonNull
  public final TextView tvSameDevGame;

  @NonNull
  public final TextView tvToComment;

  /**
   * Receives every view already resolved and stores each one once. The parameters are positional,
   * and many share a type (over a dozen TextViews and seven RecyclerViews), so a caller that
   * passes two same-typed views in the wrong order still compiles but binds the wrong widgets.
   * _localFieldCount tells the base class how many observable local fields this binding tracks.
   */
  public FragmentCommonGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonDetailAnnounceLayout announceLayout, CommonDetailBuildPluginsLayout buildPluginsLayout,
      ConstraintLayout clCommentLayout, ConstraintLayout clDetailInfo, ConstraintLayout clOnlineFuli,
      ExpandableTextView elJieshao, FrameLayout flGameAlbum, View infoLine,
      HorizontalScrollView introHorizontalTag, LinearLayout introLayoutTag, ShapeableImageView ivCommentAd,
      ImageView ivFuli, ImageView ivOnlineFuliMore, ImageView ivShowMore, View lineComment,
      LinearLayout llCharacteristic, LinearLayout llDetailInfo, LinearLayout llOnlyWelfare,
      LinearLayout llRecommendGame, LinearLayout llSameDevGame, DetailUpdateContentLayout mUpdateContentLayout,
      RecyclerView openServerRv, RecyclerView rvComment, RecyclerView rvDetailInfo, RecyclerView rvImages,
      RecyclerView rvOnlyWelfare, RecyclerView rvRecommendGame, RecyclerView rvSameDevGame, TextView tvCharacteristic,
      TextView tvCheckAllComment, TextView tvCheckAllInfo, TextView tvComment, TextView tvCommentNum,
      TextView tvDetailInfo, TextView tvDetailInfoTip, TextView tvFuliConntent,
      TextView tvGameIntroduction, TextView tvInfoFeedback, TextView tvMoreGameRecd, TextView tvOnlyWelfare,
      TextView tvOpenServerDy, TextView tvRechargeCourse, TextView tvSameDevGame, TextView tvToComment) {
    // The base class records the component and root before any field is assigned, so the views are
    // available only after this constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.announceLayout = announceLayout;
    this.buildPluginsLayout = buildPluginsLayout;
    this.clCommentLayout = clCommentLayout;
    this.clDetailInfo = clDetailInfo;
    this.clOnlineFuli = clOnlineFuli;
    this.elJieshao = elJieshao;
    this.flGameAlbum = flGameAlbum;
    this.infoLine = infoLine;
    this.introHorizontalTag = introHorizontalTag;
    this.introLayoutTag = introLayoutTag;
    this.ivCommentAd = ivCommentAd;
    this.ivFuli = ivFuli;
    this.ivOnlineFuliMore = ivOnlineFuliMore;
    this.ivShowMore = ivShowMore;
    this.lineComment = lineComment;
    this.llCharacteristic = llCharacteristic;
    this.llDetailInfo = llDetailInfo;
    this.llOnlyWelfare = llOnlyWelfare;
    this.llRecommendGame = llRecommendGame;
    this.llSameDevGame = llSameDevGame;
    this.mUpdateContentLayout = mUpdateContentLayout;
    this.openServerRv = openServerRv;
    this.rvComment = rvComment;
    this.rvDetailInfo = rvDetailInfo;
    this.rvImages = rvImages;
    this.rvOnlyWelfare = rvOnlyWelfare;
    this.rvRecommendGame = rvRecommendGame;
    this.rvSameDevGame = rvSameDevGame;
    this.tvCharacteristic = tvCharacteristic;
    this.tvCheckAllComment = tvCheckAllComment;
    this.tvCheckAllInfo = tvCheckAllInfo;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvDetailInfo = tvDetailInfo;
    this.tvDetailInfoTip = tvDetailInfoTip;
    this.tvFuliConntent = tvFuliConntent;
    this.tvGameIntroduction = tvGameIntroduction;
    this.tvInfoFeedback = tvInfoFeedback;
    this.tvMoreGameRecd = tvMoreGameRecd;
    this.tvOnlyWelfare = tvOnlyWelfare;
    this.tvOpenServerDy = tvOpenServerDy;
    this.tvRechargeCourse = tvRechargeCourse;
    this.tvSameDevGame = tvSameDevGame;
    this.tvToComment = tvToComment;
  }

  @NonNull
  public static FragmentCommonGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the two-argument overload, which inflates with
    // no parent. The root view therefore gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommonGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, LayoutInflater ignores attachToRoot and no parent layout params apply.
    // When root is non-null and attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.fragment_common_game_detail lets the base class choose the binding class
    // registered for this layout. That is why the result can be cast to this type.
    return ViewDataBinding.<FragmentCommonGameDetailBinding>inflateInternal(inflater, R.layout.fragment_common_game_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCommonGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false, so the returned
    // tree stands alone until the caller adds it somewhere.
    return ViewDataBinding.<FragmentCommonGameDetailBinding>inflateInternal(inflater, R.layout.fragment_common_game_detail, null, false, component);
  }

  public static FragmentCommonGameDetailBinding bind(@NonNull View view) {
    // For a view that is already inflated, such as a fragment's view, the view must be the root of
    // a fragment_common_game_detail tree. The default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonGameDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (FragmentCommonGameDetailBinding)bind(component, view, R.layout.fragment_common_game_detail);
  }
}

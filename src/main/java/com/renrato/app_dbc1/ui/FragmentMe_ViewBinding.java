/*
 * Connects FragmentMe to its inflated layout. The constructor looks up each view by id and casts
 * it into the matching target field. For the clickable ids, it also attaches a debouncing listener
 * that forwards the click to target.onViewClicked. Each view given a listener is kept in a field
 * here so unbind can later remove that listener. unbind nulls the target's view fields and these
 * references in one pass, and may run only once per binding.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class FragmentMe_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind; a second unbind finds it null and throws.
   */
  private FragmentMe target;

  /**
   * These views received click listeners and are held only so unbind can detach them; jump_zufang
   * has a listener but no field in FragmentMe.
   */
  private View avatarImgClick;
  private View jumpDengjiyushenClick;
  private View jumpWodeyuyueClick;
  private View jumpDailishenqingClick;
  private View jumpErshoufangClick;
  private View jumpWodeshoucangClick;
  private View jumpLishijiluClick;
  private View jumpYijianfankuiClick;
  private View jumpTuichudengluClick;
  private View jumpShimingrenzhengClick;
  private View jumpSettingClick;
  private View jumpZufangClick;

  /**
   * An id missing from source makes findRequiredView throw, with the description string naming the
   * field or method in the message, so the layout must contain every id used here.
   */
  @UiThread
  public FragmentMe_ViewBinding(final FragmentMe target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once as a plain View and then cast to the field type, so a single
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.avatar_img, "field 'avatarImg' and method 'onViewClicked'");
    target.avatarImg = Utils.castView(view, R.id.avatar_img, "field 'avatarImg'", AppCompatImageView.class);
    avatarImgClick = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, then calls
    // doClick. Every listener routes to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no reference in this class.
    target.jumpChangeProfile = Utils.findRequiredViewAsType(source, R.id.jump_change_profile, "field 'jumpChangeProfile'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.jump_dengjiyushen, "field 'jumpDengjiyushen' and method 'onViewClicked'");
    target.jumpDengjiyushen = Utils.castView(view, R.id.jump_dengjiyushen, "field 'jumpDengjiyushen'", LinearLayout.class);
    jumpDengjiyushenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_wodeyuyue, "field 'jumpWodeyuyue' and method 'onViewClicked'");
    target.jumpWodeyuyue = Utils.castView(view, R.id.jump_wodeyuyue, "field 'jumpWodeyuyue'", LinearLayout.class);
    jumpWodeyuyueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_dailishenqing, "field 'jumpDailishenqing' and method 'onViewClicked'");
    target.jumpDailishenqing = Utils.castView(view, R.id.jump_dailishenqing, "field 'jumpDailishenqing'", LinearLayout.class);
    jumpDailishenqingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_ershoufang, "field 'jumpErshoufang' and method 'onViewClicked'");
    target.jumpErshoufang = Utils.castView(view, R.id.jump_ershoufang, "field 'jumpErshoufang'", LinearLayout.class);
    jumpErshoufangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_wodeshoucang, "field 'jumpWodeshoucang' and method 'onViewClicked'");
    target.jumpWodeshoucang = Utils.castView(view, R.id.jump_wodeshoucang, "field 'jumpWodeshoucang'", LinearLayout.class);
    jumpWodeshoucangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_lishijilu, "field 'jumpLishijilu' and method 'onViewClicked'");
    target.jumpLishijilu = Utils.castView(view, R.id.jump_lishijilu, "field 'jumpLishijilu'", LinearLayout.class);
    jumpLishijiluClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_yijianfankui, "field 'jumpYijianfankui' and method 'onViewClicked'");
    target.jumpYijianfankui = Utils.castView(view, R.id.jump_yijianfankui, "field 'jumpYijianfankui'", LinearLayout.class);
    jumpYijianfankuiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_tuichudenglu, "field 'jumpTuichudenglu' and method 'onViewClicked'");
    target.jumpTuichudenglu = Utils.castView(view, R.id.jump_tuichudenglu, "field 'jumpTuichudenglu'", LinearLayout.class);
    jumpTuichudengluClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_shimingrenzheng, "field 'jumpShimingrenzheng' and method 'onViewClicked'");
    target.jumpShimingrenzheng = Utils.castView(view, R.id.jump_shimingrenzheng, "field 'jumpShimingrenzheng'", LinearLayout.class);
    jumpShimingrenzhengClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.shimingImg = Utils.findRequiredViewAsType(source, R.id.shiming_img, "field 'shimingImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jump_setting, "field 'jumpSetting' and method 'onViewClicked'");
    target.jumpSetting = Utils.castView(view, R.id.jump_setting, "field 'jumpSetting'", LinearLayout.class);
    jumpSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View, so no cast is needed.
    target.tuichudengluShitaLine = Utils.findRequiredView(source, R.id.tuichudenglu_shitaLine, "field 'tuichudengluShitaLine'");
    // Only a listener is attached here; FragmentMe has no field for this id, so unbind only
    // detaches the listener for it.
    view = Utils.findRequiredView(source, R.id.jump_zufang, "method 'onViewClicked'");
    jumpZufangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing, so the lines below can still reach the fragment after
    // this.target is null.
    FragmentMe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views once the fragment's view is destroyed, even while the
    // fragment object itself lives on.
    target.avatarImg = null;
    target.jumpChangeProfile = null;
    target.jumpDengjiyushen = null;
    target.jumpWodeyuyue = null;
    target.jumpDailishenqing = null;
    target.jumpErshoufang = null;
    target.jumpWodeshoucang = null;
    target.jumpLishijilu = null;
    target.jumpYijianfankui = null;
    target.jumpTuichudenglu = null;
    target.jumpShimingrenzheng = null;
    target.userName = null;
    target.shimingImg = null;
    target.jumpSetting = null;
    target.tuichudengluShitaLine = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // fragment through target.
    avatarImgClick.setOnClickListener(null);
    avatarImgClick = null;
    jumpDengjiyushenClick.setOnClickListener(null);
    jumpDengjiyushenClick = null;
    jumpWodeyuyueClick.setOnClickListener(null);
    jumpWodeyuyueClick = null;
    jumpDailishenqingClick.setOnClickListener(null);
    jumpDailishenqingClick = null;
    jumpErshoufangClick.setOnClickListener(null);
    jumpErshoufangClick = null;
    jumpWodeshoucangClick.setOnClickListener(null);
    jumpWodeshoucangClick = null;
    jumpLishijiluClick.setOnClickListener(null);
    jumpLishijiluClick = null;
    jumpYijianfankuiClick.setOnClickListener(null);
    jumpYijianfankuiClick = null;
    jumpTuichudengluClick.setOnClickListener(null);
    jumpTuichudengluClick = null;
    jumpShimingrenzhengClick.setOnClickListener(null);
    jumpShimingrenzhengClick = null;
    jumpSettingClick.setOnClickListener(null);
    jumpSettingClick = null;
    jumpZufangClick.setOnClickListener(null);
    jumpZufangClick = null;
  }
}

/*
 * Connects ActivityUpCardMae's camera view and capture button to their layout views by id. unbind
 * clears both fields again and can run only once; this screen's click handling is set in its own
 * init.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.mywidget.CameraSurfaceView;

public class ActivityUpCardMae_ViewBinding implements Unbinder {
  private ActivityUpCardMae target;

  @UiThread
  public ActivityUpCardMae_ViewBinding(ActivityUpCardMae target) {
    // Looks the views up under the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUpCardMae_ViewBinding(ActivityUpCardMae target, View source) {
    this.target = target;

    // Throws if either id is missing or the view's type does not match.
    target.mCameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraSurfaceView, "field 'mCameraSurfaceView'", CameraSurfaceView.class);
    target.takePic = Utils.findRequiredViewAsType(source, R.id.takePic, "field 'takePic'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUpCardMae target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraSurfaceView = null;
    target.takePic = null;
  }
}

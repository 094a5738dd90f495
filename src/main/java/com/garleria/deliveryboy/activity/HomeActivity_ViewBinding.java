/*
 * Connects HomeActivity to its layout. The constructor looks up each of these views by resource id
 * and stores it in the activity's matching field: the drawer, the navigation view, the header's
 * profile picture, user name and edit icon, the drawer list, the toolbar with its title, and a
 * switch button. unbind later nulls those fields and the stored activity, and it may run only once
 * per binding.
 */
package com.garleria.deliveryboy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Looks up each view of HomeActivity by its id and stores it in the matching field; unbind clears them.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    // findRequiredViewAsType throws when an id is absent from source or its view is not of the
    // given class, and the quoted field name appears in that error.
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.ivProfilepicture = Utils.findRequiredViewAsType(source, R.id.iv_profilepicture, "field 'ivProfilepicture'", SimpleDraweeView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivEditProfilt = Utils.findRequiredViewAsType(source, R.id.iv_EditProfilt, "field 'ivEditProfilt'", ImageView.class);
    target.lvNavigationDrawer = Utils.findRequiredViewAsType(source, R.id.lvNavigationDrawer, "field 'lvNavigationDrawer'", ListView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.sbTextState = Utils.findRequiredViewAsType(source, R.id.sb_text_state, "field 'sbTextState'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind on the same binding fails here instead of quietly doing nothing; target is
    // cleared first so this check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.ivProfilepicture = null;
    target.tvUsername = null;
    target.ivEditProfilt = null;
    target.lvNavigationDrawer = null;
    target.drawerLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.sbTextState = null;
  }
}

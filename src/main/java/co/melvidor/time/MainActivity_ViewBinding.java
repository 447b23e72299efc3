package co.melvidor.time;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.melvidor.time.library.NonSwipeableViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the MainActivity view references found by id; every field is required, so a layout without
 * one of these ids fails when binding.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tabLayoutMain = Utils.findRequiredViewAsType(source, R.id.tabLayoutMain, "field 'tabLayoutMain'", TabLayout.class);
    target.navigationViewMain = Utils.findRequiredViewAsType(source, R.id.navigationViewMain, "field 'navigationViewMain'", NavigationView.class);
    target.drawerMain = Utils.findRequiredViewAsType(source, R.id.drawerMain, "field 'drawerMain'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPagerMain = Utils.findRequiredViewAsType(source, R.id.viewPagerMain, "field 'viewPagerMain'", NonSwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice is a state error; target is cleared first so later calls hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views with the activity; any later access to them throws a
    // NullPointerException.
    target.tabLayoutMain = null;
    target.navigationViewMain = null;
    target.drawerMain = null;
    target.toolbar = null;
    target.viewPagerMain = null;
  }
}

/*
 * Connects AboutActivity's toolbar and footer image fields to views found by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that root.
 */
package co.melvidor.time;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.toolbarAbout = Utils.findRequiredViewAsType(source, R.id.toolbarAbout, "field 'toolbarAbout'", Toolbar.class);
    target.imageMelvidorFooter = Utils.findRequiredViewAsType(source, R.id.imageMelvidorFooter, "field 'imageMelvidorFooter'", ImageView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call fails here, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarAbout = null;
    target.imageMelvidorFooter = null;
  }
}

/*
 * Holds the views of the main activity layout that callers reach through the binding: the logo
 * container, the bottom navigation, the drawer, the navigation view and the toolbar. It declares
 * no variables; the subclass only maps these views from the layout by id and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import co.melvidor.time.ui.custom.TimeBottomNavigationView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public abstract class AbstractMainBinding extends ViewDataBinding {

    public final LinearLayoutCompat coLogo;
    public final TimeBottomNavigationView mainBottomNavigation;
    public final DrawerLayout drawerLayout;
    public final NavigationView mainNavigationView;
    public final Toolbar mainToolbar;

    /**
     * The bottomNavigation, navigationView and toolbar parameters are stored under the
     * main-prefixed field names. Parameter order must match the subclass's call, which passes each
     * view by its binding index.
     */
    public AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat coLogo, ImageView imgMelvidor, AppBarLayout mainAppBar,
            TimeBottomNavigationView bottomNavigation, DrawerLayout drawerLayout,
            NavigationView navigationView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coLogo = coLogo;
        this.mainBottomNavigation = bottomNavigation;
        this.drawerLayout = drawerLayout;
        this.mainNavigationView = navigationView;
        this.mainToolbar = toolbar;
    }

}

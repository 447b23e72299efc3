/*
 * Runs the main screen: four fragments in a non-swipeable view pager, a tab strip whose tabs are
 * custom icon views, and a navigation drawer whose items switch tabs or open other screens.
 * onCreate fills TabAdapter and attaches it to the pager and the tab layout. After that, each page
 * change calls highLightCurrentTab, which swaps every tab's custom view for the adapter's
 * unselected or selected view. The drawer handler selects tabs by index, so its indices must match
 * the order of the addFragment calls. Menu titles are restyled once, with an icon font and a text
 * font.
 */
package co.melvidor.time;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.melvidor.time.calendar.CalendarFragment;
import co.melvidor.time.convertdate.ConvertDateFragment;
import co.melvidor.time.ephemeris.EphemerisFragment;
import co.melvidor.time.home.HomeFragment;
import co.melvidor.time.library.CustomTypefaceSpan;
import co.melvidor.time.library.NonSwipeableViewPager;
import co.melvidor.time.root.App;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

  @BindView(R.id.tabLayoutMain)
  TabLayout tabLayoutMain;
  @BindView(R.id.navigationViewMain)
  NavigationView navigationViewMain;
  @BindView(R.id.drawerMain)
  DrawerLayout drawerMain;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.viewPagerMain)
  NonSwipeableViewPager viewPagerMain;

  //Local Variables
  private ActionBarDrawerToggle toggle;
  /**
   * Screen density, used to turn dp amounts into pixels, such as the 10dp icon padding in the tab
   * views.
   */
  private float density;
  /**
   * Kept so highLightCurrentTab can build tab views after setup.
   */
  private TabAdapter adapter;
  private Resources resources;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_main);
    // Must come after setContentView, because the bound fields are looked up in the inflated
    // layout, and every use of those views below depends on them.
    ButterKnife.bind(this);
    density = App.getContext().getResources().getDisplayMetrics().density;
    resources = App.getContext().getResources();
    adapter = new TabAdapter(getSupportFragmentManager(), this);
    //Add Fragment To Viewpager Adapter
    adapter.addFragment(new HomeFragment(), resources.getString(R.string.tabToday), "\uE800");
    adapter.addFragment(new CalendarFragment(), resources.getString(R.string.tabCalendar), "\uE801");
    adapter.addFragment(new ConvertDateFragment(), resources.getString(R.string.tabConvertDate), "\uE802");
    adapter.addFragment(new EphemerisFragment(), resources.getString(R.string.tabEphemeris), "\uE803");
    viewPagerMain.setAdapter(adapter);
    tabLayoutMain.setTabRippleColor(null);
    // setupWithViewPager creates one tab per adapter page, and getPageTitle returns null for each.
    // The tabs therefore get their look only from the custom views that highLightCurrentTab sets,
    // so that call has to follow this one.
    tabLayoutMain.setupWithViewPager(viewPagerMain);
    // Page 0 is shown first, so it starts highlighted; later changes arrive through
    // onPageSelected.
    highLightCurrentTab(0);
    //Tab Selected Event
    viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Rebuilds every tab, not just the old and new ones, so no earlier highlight is left
        // behind.
        highLightCurrentTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    getWindow().getDecorView().getBackground().setDither(true);
    getWindow().setFormat(PixelFormat.RGBA_8888);
    //Full Screen
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

    //For Open And Close DrawerLayout
    try {
      toggle = new ActionBarDrawerToggle(
              this,
              drawerMain,
              toolbar,
              R.string.navigation_drawer_open,
              R.string.navigation_drawer_close);
      drawerMain.addDrawerListener(toggle);
      // syncState matches the toolbar indicator to the drawer's current open or closed state.
      toggle.syncState();
    } catch (Exception ex) {
      Log.d("Error", "An Error in Main Activity. Drawer Toggle.");
    }
    //Menu On Click Events
    navigationViewMain.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
      @Override
      public boolean onNavigationItemSelected(MenuItem menuItem) {
        try {
          //Open Menu Item
          switch (menuItem.getItemId()) {
            case R.id.nav_about:
              Intent intent = new Intent(MainActivity.this, AboutActivity.class);
              startActivity(intent);
              break;

            case R.id.nav_home:
              // new Handler() uses the looper of the calling thread, which here is the main thread
              // because the listener runs there.
              new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  tabLayoutMain.getTabAt(0).select();
                  drawerMain.closeDrawer(GravityCompat.START);
                }
              }, 100);
              return true;

            case R.id.nav_calendar:
              new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  tabLayoutMain.getTabAt(1).select();
                  drawerMain.closeDrawer(GravityCompat.START);
                }
              }, 100);
              return true;

            case R.id.nav_convert_date:
              new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  tabLayoutMain.getTabAt(2).select();
                  drawerMain.closeDrawer(GravityCompat.START);
                }
              }, 100);
              return true;

            case R.id.nav_ephemeris:
              new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  tabLayoutMain.getTabAt(3).select();
                  drawerMain.closeDrawer(GravityCompat.START);
                }
              }, 100);
              return true;

            case R.id.nav_feedback:
              // Hands the link to any app that handles ACTION_VIEW. If no such app exists,
              // startActivity throws, and the catch below logs the error.
              Intent intentFeedback = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.calendar-portal.example/fa/feedback"));
              startActivity(intentFeedback);
              return true;

          }
          return true;
        } catch (Exception ex) {
          Log.d("Error", "An Error in Main Activity. Menu Click");
        }
        return true;
      }
    });
    // Apply Menu Font
    try {
      // Restyles each top-level item and, for items with a non-empty submenu, each submenu item as
      // well. A parent is styled after its children.
      Menu menu = navigationViewMain.getMenu();
      for (int i = 0; i < menu.size(); i++) {
        MenuItem mi = menu.getItem(i);
        SubMenu subMenu = mi.getSubMenu();
        if (subMenu != null && subMenu.size() > 0) {
          for (int j = 0; j < subMenu.size(); j++) {
            MenuItem subMenuItem = subMenu.getItem(j);
            applyFontToMenuItem(subMenuItem);
          }
        }
        applyFontToMenuItem(mi);
      }
    } catch (Exception ex) {
      Log.d("Error", "An Error in Main Activity. Change Menu Font.");
    }
  }

  @Override
  public void onBackPressed() {
    // Back closes an open drawer first; the activity is left only when the drawer is already
    // closed.
    if (drawerMain.isDrawerOpen(Gravity.START)) {
      drawerMain.closeDrawer(Gravity.START);
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Gives every tab the unselected view, then replaces the tab at position with the selected view.
   * Setting null first detaches the old view before the new one is attached. For an index out of
   * range getTabAt returns null, and the resulting exception is caught and logged.
   */
  private void highLightCurrentTab(int position) {
    try {
      for (int i = 0; i < tabLayoutMain.getTabCount(); i++) {
        TabLayout.Tab tab = tabLayoutMain.getTabAt(i);
        tab.setCustomView(null);
        tab.setCustomView(adapter.getTabView(i));
      }
      TabLayout.Tab myNewTab = tabLayoutMain.getTabAt(position);
      myNewTab.setCustomView(null);
      myNewTab.setCustomView(adapter.getSelectedTabView(position));
    } catch (Exception ex) {
      Log.d("Error", "An Error in Main Activity. HighLight Current Tab.");
    }
  }

  /**
   * Builds the new title from two spaced parts. The first is the condensed title in the icon font
   * at 1.4 times the size in menuIconColor; the second is the normal title in the text font in
   * subMenuText color. For example, condensed "X" and title "Home" become " X  Home ", with each
   * half styled on its own.
   */
  private void applyFontToMenuItem(MenuItem mi) {
    try {
      Typeface font = ResourcesCompat.getFont(this, R.font.font_icon);
      SpannableString mNewTitle = new SpannableString(" " + mi.getTitleCondensed() + " ");
      mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      mNewTitle.setSpan(new RelativeSizeSpan(1.4f), 0, mNewTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      mNewTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.menuIconColor)), 0, mNewTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      Typeface font2 = ResourcesCompat.getFont(this, R.font.iran_sans_mobile);
      SpannableString mNewTitle2 = new SpannableString(" " + mi.getTitle() + " ");
      mNewTitle2.setSpan(new CustomTypefaceSpan("", font2), 0, mNewTitle2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      mNewTitle2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.subMenuText)), 0, mNewTitle2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      mi.setTitle(TextUtils.concat(mNewTitle, mNewTitle2));
    } catch (Exception ex) {
      Log.d("Error", "An Error in Main Activity. Apply Font To Menu Item.");
    }
  }

  //TabAdapter Class
  class TabAdapter extends FragmentStatePagerAdapter {

    private Context context;
    /**
     * Three parallel lists indexed by page position: fragment, title and icon text. addFragment is
     * the only place they grow, so they always have the same length.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    private final List<String> mIconList = new ArrayList<>();


    public TabAdapter(FragmentManager fm, Context context) {
      super(fm);
      this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the instance added at setup, so each page is backed by one fragment object.
      return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
      return mFragmentList.size();
    }

    public void addFragment(Fragment fragment, String title, String icon) {
      mFragmentList.add(fragment);
      mFragmentTitleList.add(title);
      mIconList.add(icon);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // No text titles; all visible tab text comes from the custom views.
      return null;
    }

    /**
     * Builds the unselected tab: icon only, pinned to the bottom on phones, with 10dp bottom
     * padding, e.g. 30px at density 3.0; the title is kept but hidden.
     */
    public View getTabView(int position) {
      // Read from a boolean resource, so its value follows the device configuration.
      boolean isTablet = getResources().getBoolean(R.bool.isTablet);
      // Inflated with a null parent; the tab attaches the view later, when setCustomView is
      // called.
      View view = LayoutInflater.from(context).inflate(R.layout.layout_tab, null);
      view.setBackground(ContextCompat.getDrawable(context, R.drawable.background_tab));
      TextView tv = view.findViewById(R.id.title);
      TextView icon = view.findViewById(R.id.icon);
      icon.setText(mIconList.get(position));
      // The cast depends on the icon's parent in layout_tab being a RelativeLayout.
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) icon.getLayoutParams();
      if (!isTablet) {
        params.removeRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      }
      icon.setLayoutParams(params);
      icon.setPadding(0, 0, 0, (int) (10 * density));
      tv.setText("");
      tv.setVisibility(View.INVISIBLE);
      return view;
    }

    /**
     * Builds the selected tab from the same layout. The icon container gets the selected
     * background, the icon moves to the top with 10dp top padding, and the title shows in
     * tabSelected color. Because views are rebuilt on every page change, the icon and text
     * animations play again at each selection.
     */
    public View getSelectedTabView(int position) {
      View view = LayoutInflater.from(context).inflate(R.layout.layout_tab, null);
      view.setBackground(ContextCompat.getDrawable(context, R.drawable.background_tab));
      ViewGroup layout = view.findViewById(R.id.layoutIcon);
      layout.setBackground(ContextCompat.getDrawable(context, R.drawable.background_tab_selected));
      TextView tv = view.findViewById(R.id.title);
      TextView icon = view.findViewById(R.id.icon);
      icon.setText(mIconList.get(position));
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) icon.getLayoutParams();
      // Top alignment replaces any bottom alignment. Unlike the unselected view, this also applies
      // on tablets, and CENTER_VERTICAL is left as the layout sets it.
      params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      icon.setLayoutParams(params);
      icon.setPadding(0, (int) (10 * density), 0, 0);
      tv.setText(mFragmentTitleList.get(position));
      tv.setTextColor(getResources().getColor(R.color.tabSelected));
      icon.setTextColor(getResources().getColor(R.color.tabSelected));
      icon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tab_icon_animation));
      tv.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tab_text_animation));
      return view;
    }
  }
}

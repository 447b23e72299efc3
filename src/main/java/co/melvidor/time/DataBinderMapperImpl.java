/*
 * Resolves a layout resource id and an inflated root view into the matching generated binding
 * class for 21 layouts. A static table turns each resource id into a small local number, and
 * getDataBinder switches on that number, checks the view's tag against the expected layout tag and
 * constructs the binding. Unknown layouts yield null, while a known layout whose root view has no
 * tag or a different tag fails with an exception. Bindings from the base adapters library are
 * reached through collectDependencies.
 */
package co.melvidor.time;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutFragmentLayoutBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.BooksFragmentLayoutBinding;
import app.databinding.BoxesItemLayoutBinding;
import app.databinding.CalenderFragmentLayoutBinding;
import app.databinding.ConvertFragmentLayoutBinding;
import app.databinding.CustomCalendarDayBinding;
import app.databinding.CustomCalendarDayNameBinding;
import app.databinding.EventCalendarDayBinding;
import app.databinding.HomeFragmentLayoutBinding;
import app.databinding.LayoutDisconnectBinding;
import app.databinding.LayoutDisconnectSuggestionBinding;
import app.databinding.LoadingLayoutBinding;
import app.databinding.LoadingLayoutSplashBinding;
import app.databinding.ReligousFragmentLayoutBinding;
import app.databinding.SelectDateBottomSheetCalenderLayoutBinding;
import app.databinding.SelectDateBottomSheetLayoutBinding;
import app.databinding.SettingFragmentNewBinding;
import app.databinding.SplashFragmentLayoutBinding;
import app.databinding.SuggestionFragmenLayoutBinding;
import app.databinding.UpdateFragmentLayoutBinding;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to a local number from 1 to 21; the initial capacity of 21
     * matches the entry count, so the static block fills it without growing it. Keys absent from
     * the table read back as 0, which the lookups below treat as a layout this mapper does not
     * handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(21);

    static {
        // Numbers follow the alphabetical order of layout names and must stay in step with the
        // case labels in getDataBinder; changing one without the other would build the wrong
        // binding class or throw on a valid tag.
        layoutIds.put(R.layout.about_fragment_layout, 1);
        layoutIds.put(R.layout.activity_main, 2);
        layoutIds.put(R.layout.books_fragment_layout, 3);
        layoutIds.put(R.layout.boxes_item_layout, 4);
        layoutIds.put(R.layout.calender_fragment_layout, 5);
        layoutIds.put(R.layout.convert_fragment_layout, 6);
        layoutIds.put(R.layout.custom_calendar_day, 7);
        layoutIds.put(R.layout.custom_calendar_day_name, 8);
        layoutIds.put(R.layout.event_calendar_day, 9);
        layoutIds.put(R.layout.home_fragment_layout, 10);
        layoutIds.put(R.layout.layout_disconnect, 11);
        layoutIds.put(R.layout.layout_disconnect_suggestion, 12);
        layoutIds.put(R.layout.loading_layout, 13);
        layoutIds.put(R.layout.loading_layout_splash, 14);
        layoutIds.put(R.layout.religous_fragment_layout, 15);
        layoutIds.put(R.layout.select_date_bottom_sheet_calender_layout, 16);
        layoutIds.put(R.layout.select_date_bottom_sheet_layout, 17);
        layoutIds.put(R.layout.setting_fragment_new, 18);
        layoutIds.put(R.layout.splash_fragment_layout, 19);
        layoutIds.put(R.layout.suggestion_fragmen_layout, 20);
        layoutIds.put(R.layout.update_fragment_layout, 21);
    }

    /**
     * Returns the other mappers to search for layouts this class does not list, here only the base
     * adapters mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. Example: R.layout.home_fragment_layout looks up
     * 10, so the view's tag must equal "layout/home_fragment_layout_0" and a
     * HomeFragmentLayoutBinding is returned; a tag ending in _1 or naming another layout throws
     * IllegalArgumentException instead.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A resource id missing from the table gives 0, skips every check below and ends at return
        // null, so the caller gets no binding from this mapper.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only once the layout is known, so views of unlisted layouts may lack
            // a tag without hitting the exception below.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch; the table holds only the values 1 to 21, so every
            // positive lookup reaches one of these cases and either returns or throws.
            switch (localizedLayoutId) {
                case 1:
                    // The match is on the whole string, including the layout/ prefix and the _0
                    // suffix; equals is called on the literal, so a tag that is not a String
                    // simply fails the match and appears in the message.
                    if ("layout/about_fragment_layout_0".equals(tag)) {
                        return new AboutFragmentLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for about_fragment_layout is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 3:
                    if ("layout/books_fragment_layout_0".equals(tag)) {
                        return new BooksFragmentLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for books_fragment_layout is invalid. Received: " + tag);
                case 4:
                    if ("layout/boxes_item_layout_0".equals(tag)) {
                        return new BoxesItemLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for boxes_item_layout is invalid. Received: " + tag);
                case 5:
                    if ("layout/calender_fragment_layout_0".equals(tag)) {
                        return new CalenderFragmentLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for calender_fragment_layout is invalid. Received: " + tag);
                case 6:
                    if ("layout/convert_fragment_layout_0".equals(tag)) {
                        return new ConvertFragmentLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for convert_fragment_layout is invalid. Received: " + tag);
                case 7:
                    if ("layout/custom_calendar_day_0".equals(tag)) {
                        return new CustomCalendarDayBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_calendar_day is invalid. Received: " + tag);
                case 8:
                    if ("layout/custom_calendar_day_name_0".equals(tag)) {
                        return new CustomCalendarDayNameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_calendar_day_name is invalid. Received: " + tag);
                case 9:
                    if ("layout/event_calendar_day_0".equals(tag)) {
                        return new EventCalendarDayBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for event_calendar_day is invalid. Received: " + tag);
                case 10:
                    if ("layout/home_fragment_layout_0".equals(tag)) {
                        return new HomeFragmentLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment_layout is invalid. Received: " + tag);
                case 11:
                    if ("layout/layout_disconnect_0".equals(tag)) {
                        return new LayoutDisconnectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_disconnect is invalid. Received: " + tag);
                case 12:
                    if ("layout/layout_disconnect_suggestion_0".equals(tag)) {
                        return new LayoutDisconnectSuggestionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_disconnect_suggestion is invalid. Received: " + tag);
                case 13:
                    if ("layout/loading_layout_0".equals(tag)) {
                        return new LoadingLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
                case 14:
                    if ("layout/loading_layout_splash_0".equals(tag)) {
                        return new LoadingLayoutSplashBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for loading_layout_splash is invalid. Received: " + tag);
                case 15:
                    if ("layout/religous_fragment_layout_0".equals(tag)) {
                        return new ReligousFragmentLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for religous_fragment_layout is invalid. Received: " + tag);
                case 16:
                    if ("layout/select_date_bottom_sheet_calender_layout_0".equals(tag)) {
                        return new SelectDateBottomSheetCalenderLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for select_date_bottom_sheet_calender_layout is invalid. Received: " + tag);
                case 17:
                    if ("layout/select_date_bottom_sheet_layout_0".equals(tag)) {
                        return new SelectDateBottomSheetLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for select_date_bottom_sheet_layout is invalid. Received: " + tag);
                case 18:
                    if ("layout/setting_fragment_new_0".equals(tag)) {
                        return new SettingFragmentNewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for setting_fragment_new is invalid. Received: " + tag);
                case 19:
                    if ("layout/splash_fragment_layout_0".equals(tag)) {
                        return new SplashFragmentLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for splash_fragment_layout is invalid. Received: " + tag);
                case 20:
                    if ("layout/suggestion_fragmen_layout_0".equals(tag)) {
                        return new SuggestionFragmenLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for suggestion_fragmen_layout is invalid. Received: " + tag);
                case 21:
                    if ("layout/update_fragment_layout_0".equals(tag)) {
                        return new UpdateFragmentLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for update_fragment_layout is invalid. Received: " + tag);
            }
        }
        // Reached only for a layout id unknown to this mapper; known layouts return a binding or
        // throw above.
        return null;
    }

    /**
     * Overload for a layout given as several root views; it never builds a binding. It returns
     * null for a null or empty array, an unknown layout, or a first view that has a tag, and
     * throws only when the layout is known and the first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The checks short-circuit left to right, so views[0] is read only after the array is
        // known to be non-null and non-empty.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Every variable id maps to null; this mapper supplies no names.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Every tag maps to 0, the same value the table lookups use for an unknown layout.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}

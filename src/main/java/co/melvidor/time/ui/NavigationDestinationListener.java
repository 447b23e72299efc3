/*
 * Reacts to navigation destination changes in one of two ways, set by the constructor used. Built
 * with the activity, it hides the bottom navigation on the about, setting and suggestion screens
 * and shows it everywhere else. Built with the bottom navigation view, it selects each item whose
 * destination id matches the new destination or one of its parent graphs, cancelling a running
 * animation first when the selection moves.
 */
package co.melvidor.time.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

import co.melvidor.time.R;
import co.melvidor.time.ui.activity.MainActivity;
import co.melvidor.time.ui.custom.TimeBottomNavigationView;

import app.databinding.AbstractMainBinding;

/* Shared destination listener; kind selects whether the activity or the bottom navigation reacts. */
public final class NavigationDestinationListener implements NavController.OnDestinationChangedListener {
    /**
     * 0 when target is the MainActivity, 1 when it is the TimeBottomNavigationView;
     * onDestinationChanged casts target by this value, and any value other than 0 takes the view
     * branch.
     */
    public final int kind;
    public final Object target;

    public NavigationDestinationListener(MainActivity mainActivity) {
        this.kind = 0;
        this.target = mainActivity;
    }

    public NavigationDestinationListener(TimeBottomNavigationView timeBottomNavigationView) {
        this.kind = 1;
        this.target = timeBottomNavigationView;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(destination, "destination");
                int destinationId = destination.getId();
                // Only these three ids hide the bar; every other destination, including any added
                // later, makes it visible.
                if (destinationId == R.id.aboutFragment || destinationId == R.id.settingFragment || destinationId == R.id.suggestionFragment) {
                    mainActivity.hideBottomNavigation();
                    return;
                } else {
                    AbstractMainBinding binding = mainActivity.binding;
                    // If binding was never assigned, an UninitializedPropertyAccessException
                    // naming it is thrown instead of a plain null dereference.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.mainBottomNavigation.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                TimeBottomNavigationView timeBottomNavigationView = (TimeBottomNavigationView) this.target;
                Intrinsics.checkNotNullParameter(timeBottomNavigationView, "this$0");
                Intrinsics.checkNotNullParameter(destination, "destination");
                // With no items lastIndex is -1, and the method returns without selecting
                // anything.
                int lastIndex = timeBottomNavigationView.items.length - 1;
                if (lastIndex >= 0) {
                    int index = 0;
                    while (true) {
                        int nextIndex = index + 1;
                        int itemDestinationId = timeBottomNavigationView.items[index].destinationId;
                        boolean matches = false;
                        // Walk up the destination's parents looking for this item's id.
                        NavDestination current = destination;
                        // Matching against ancestors keeps an item selected inside a nested graph:
                        // if the item's id is a graph two levels above the destination, the second
                        // getParent() reaches it. Reaching the root's null parent means no match.
                        while (true) {
                            int currentId = current.getId();
                            if (currentId == itemDestinationId) {
                                matches = true;
                                break;
                            } else {
                                current = current.getParent();
                                if (current == null) {
                                    break;
                                }
                            }
                        }
                        if (matches) {
                            // A running animation is stopped only when the match differs from
                            // selectedIndex, so re-matching the current item leaves its animation
                            // alone.
                            if (!(timeBottomNavigationView.selectedIndex == index) && timeBottomNavigationView.isAnimating) {
                                timeBottomNavigationView.animator.cancel();
                                timeBottomNavigationView.isAnimating = false;
                            }
                            // selectItem is called for every matching item in index order, not
                            // just the first.
                            timeBottomNavigationView.selectItem(index);
                        }
                        if (nextIndex <= lastIndex) {
                            index = nextIndex;
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
        }
    }
}

/*
 * Supplies the five bottom-level pages of a ViewPager, Home, Search, Favourite, Notification and
 * Profile, in that fixed order. getItem creates a new fragment for a position, and getPageTitle
 * gives the matching title. The behaviour flag passed to the constructor decides how
 * FragmentPagerAdapter reports visibility to the pages.
 */
package com.testing.hypnoworld.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.testing.hypnoworld.ui.fragment.FavouriteFragment;
import com.testing.hypnoworld.ui.fragment.HomeFragment;
import com.testing.hypnoworld.ui.fragment.NotificationFragment;
import com.testing.hypnoworld.ui.fragment.ProfileFragment;
import com.testing.hypnoworld.ui.fragment.SearchFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager manager, int behaviour) {
        super(manager, behaviour);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, and
        // keeps the result in the FragmentManager afterwards. Any position outside 0 to 4 yields
        // null.
        return position == 0 ? new HomeFragment() :
                position == 1 ? new SearchFragment() :
                        position == 2 ? new FavouriteFragment() :
                                position == 3 ? new NotificationFragment() :
                                        position == 4 ? new ProfileFragment() : null;
    }

    @Override
    public int getCount() {
        // Must equal the number of branches in getItem and getPageTitle. A larger count would make
        // getItem return null for the extra pages.
        return 5;
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles line up with getItem by position. For example, position 3 gives "Notification"
        // and a NotificationFragment.
        return position == 0 ? "Home" :
                position == 1 ? "Search" :
                    position == 2 ? "Favourite" :
                        position == 3 ? "Notification" :
                            position == 4 ? "Profile" : null;
    }
}

/*
 * Hosts the two history tabs: a ViewPager whose adapter builds the delivered tab at position 0 and
 * the declined tab for any other position, with a TabLayout showing their titles. Each tab fetches
 * its own data when its view is created.
 */
package com.garleria.deliveryboy.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.util.ConstantClass;

/**
 * The driver's order history in two tabs: delivered and declined orders.
 */
public class OrderHistoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_history, container, false);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        // Uses the child fragment manager because the tab fragments live inside this fragment, not
        // directly in the activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the pager has no fragment for that position yet; any position
                // other than 0 yields the declined tab.
                return position == 0 ? new DeliveredOrdersFragment() : new DeclinedOrdersFragment();
            }

            @Override
            public int getCount() {
                // Must match the two cases in getItem and getPageTitle; raising it would add a
                // second declined tab.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? ConstantClass.delivered_orders : ConstantClass.delclined_orders;
            }
        });
        // Creates one tab per page and takes its text from getPageTitle, so the adapter must be
        // set first.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
}

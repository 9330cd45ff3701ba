// Stand-in for the outside ypyproductions library (not served by any registry): a pager adapter
// over the fragment list it is given.
package com.ypyproductions.abtractclass.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class DBFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> listFragments;

    public DBFragmentAdapter(FragmentManager fragmentManager, ArrayList<Fragment> listFragments) {
        super(fragmentManager);
        this.listFragments = listFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragments.get(position);
    }

    @Override
    public int getCount() {
        return listFragments.size();
    }
}

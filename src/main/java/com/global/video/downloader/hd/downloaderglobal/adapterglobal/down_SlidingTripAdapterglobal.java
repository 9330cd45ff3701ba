/*
 * Supplies tab titles to the fragment pager adapter it extends, taking them from a list passed in
 * alongside the fragments.
 */
package com.global.video.downloader.hd.downloaderglobal.adapterglobal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ypyproductions.abtractclass.fragment.DBFragmentAdapter;

import java.util.ArrayList;

public class down_SlidingTripAdapterglobal extends DBFragmentAdapter {
    private ArrayList<String> list_titles;

    public down_SlidingTripAdapterglobal(FragmentManager supportFragmentManager, ArrayList<Fragment> listFragments, ArrayList<String> mListTitles) {
        super(supportFragmentManager, listFragments);
        this.list_titles = mListTitles;
    }

    public CharSequence getPageTitle(int position) {
        // The list is used only when the index falls inside it. With three titles, position 3 or
        // -1 falls through to the base class title.
        if (this.list_titles != null && this.list_titles.size() > 0 && position < this.list_titles.size() && position >= 0) {
            return this.list_titles.get(position);
        }
        return super.getPageTitle(position);
    }
}

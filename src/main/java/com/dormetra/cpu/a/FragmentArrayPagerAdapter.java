/*
 * Base pager adapter that takes its page count and pages from a fragment array built by a
 * subclass.
 */
package com.dormetra.cpu.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class FragmentArrayPagerAdapter extends FragmentPagerAdapter{

    public FragmentArrayPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    protected abstract Fragment[] createFragments();

    @Override
    public int getCount() {
        // Each call builds the whole array again, here as well as in getItem.
        return createFragments().length;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragments()[position];
    }
}

/*
 * Supplies a pager with fragments and matching tab titles taken from two parallel inputs that must
 * be the same length.
 */
package cn.bratania.dentist.patient.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);

        this.fragments = fragments;
        this.titles = titles;

        // Fails fast at construction when either input is null or the lengths differ, so getItem
        // and getPageTitle can index both by the same position.
        if (this.titles == null || this.fragments == null || this.titles.length != this.fragments.size()) {
            throw new RuntimeException("title != fragments");
        }
    }

    @Override
    public final int getCount() {
        // Equal to fragments.size() because of the constructor check.
        return this.titles.length;
    }

    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles[position];
    }
}

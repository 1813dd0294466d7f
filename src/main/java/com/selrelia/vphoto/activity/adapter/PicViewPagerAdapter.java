/*
 * Serves a caller-supplied list of fragments to a ViewPager2 as one page per list entry, holding
 * the list by reference rather than copying it.
 */
package com.selrelia.vphoto.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selrelia.vphoto.activity.fragment.BaseFragment;

import java.util.List;

public class PicViewPagerAdapter extends FragmentStateAdapter {

    private List<BaseFragment> fragments;

    public PicViewPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<BaseFragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // A null or empty list yields no fragment, and getItemCount reports 0 for the same case,
        // so ViewPager2 has no page to ask for.
        if (fragments == null || fragments.size() == 0) {
            return null;
        }
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        if (fragments == null || fragments.size() == 0) {
            return 0;
        }
        return fragments.size();
    }
}

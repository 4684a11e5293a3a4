/*
 * Serves a fixed array of fragments to a ViewPager2, one page per element. createFragment returns
 * the stored instance at that index rather than building a new one, so the array sets both the
 * page order and the page count.
 */
package com.torvara.zhizhu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torvara.zhizhu.BaseFragment;

public class PagerAdapter extends FragmentStateAdapter {
    private final BaseFragment<?>[] fragments;

    public PagerAdapter(@NonNull FragmentActivity fragmentActivity, BaseFragment<?>[] fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int i) {
        return fragments[i];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}

/*
 * Feeds a ViewPager2 two pages, each a new HistoryListFragment whose "param1" argument holds its
 * page position.
 */
package app.scan.result;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.scan.ui.HistoryListFragment;

public class HistoryPagerAdapter extends FragmentStateAdapter {
    public HistoryPagerAdapter(FragmentActivity fa) {
        super(fa);
    }

    @Override
    public Fragment createFragment(int position) {
        // A fresh fragment is made per request; the adapter keeps no reference to it.
        Fragment fragment = new HistoryListFragment();
        Bundle args = new Bundle();
        args.putInt("param1", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // ViewPager2 asks createFragment only for positions below this count, here 0 and 1.
        return 2;
    }
}

/*
 * Builds the three main ViewPager2 pages: position 0 is a CreateFragment, 1 a ScanFragment and 2 a
 * HistoryTabsFragment, and each gets its position under "param1".
 */
package app.scan.result;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.scan.ui.CreateFragment;
import app.scan.ui.HistoryTabsFragment;
import app.scan.ui.ScanFragment;

public class ResultPagerAdapter extends FragmentStateAdapter {
    public ResultPagerAdapter(FragmentActivity fa) {
        super(fa);
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        switch (position) {
            case 1:
            // Any position other than 0 and 2 also yields a ScanFragment, though getItemCount
            // keeps requests within 0 to 2.
            default:
                fragment = new ScanFragment();
                break;
            case 2:
                fragment = new HistoryTabsFragment();
                break;
            // As the last case, 0 needs no break before the shared argument setup.
            case 0:
                fragment = new CreateFragment();
        }

        Bundle args = new Bundle();
        args.putInt("param1", position);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}

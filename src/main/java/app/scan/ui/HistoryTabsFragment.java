package app.scan.ui;

import app.scan.result.HistoryPagerAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixletra.qrscanner.qrcodebarcode.R;
import com.ixletra.qrscanner.qrcodebarcode.activities.AboutActivity;

public class HistoryTabsFragment extends Fragment implements View.OnClickListener {
    public ViewPager2 viewPager;
    public TabLayout tabLayout;

    public HistoryTabsFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The value is read and discarded; this fragment keeps no page index.
            getArguments().getInt("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.iv_about).setOnClickListener(this);
        viewPager = view.findViewById(R.id.pager);
        tabLayout = view.findViewById(R.id.tabs);

        // instantiate your adapter
        HistoryPagerAdapter itemsPagerAdapter = new HistoryPagerAdapter(g());
        // The adapter must be set before the attach steps below, because the adapter check throws
        // otherwise. The empty tab callback passed to the mediator leaves tab titles and icons
        // unset.
        viewPager.setAdapter(itemsPagerAdapter);

        // attach TabLayoutMediator to viewpager and tablayout
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                }
        );
        if (mediator.e) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.d = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        // Set only after both checks pass, so a throw above leaves the flag unchanged.
        mediator.e = true;
        // keep tabs and pager in sync in both directions
        TabLayoutMediator.TabLayoutOnPageChangeCallback pageChangeCallback =
                new TabLayoutMediator.TabLayoutOnPageChangeCallback(tabLayout);
        // The page callback and the tab listener are both registered, so a swipe moves the tab and
        // a tab tap moves the pager.
        viewPager.p.a.add(pageChangeCallback);
        TabLayoutMediator.ViewPagerOnTabSelectedListener tabSelectedListener =
                new TabLayoutMediator.ViewPagerOnTabSelectedListener(viewPager, true);
        if (!tabLayout.T.contains(tabSelectedListener)) {
            tabLayout.T.add(tabSelectedListener);
        }
        TabLayoutMediator.PagerAdapterObserver adapterObserver = mediator.new PagerAdapterObserver();
        mediator.d.a.registerObserver(adapterObserver);
        mediator.a();
        // Aligns the tab strip with the pager's current page at zero offset, so both start in
        // step.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_about:
                Intent intent_about = new Intent(g(), AboutActivity.class);
                s0(intent_about);
                break;
        }
    }
}

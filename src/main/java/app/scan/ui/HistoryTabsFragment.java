/*
 * Hosts a ViewPager2 whose pages come from HistoryPagerAdapter and links it to a TabLayout through
 * TabLayoutMediator, so tapping a tab and swiping a page stay in step. onViewCreated must set the
 * adapter before it creates and attaches the mediator. Afterwards the tab indicator is moved to
 * the pager's current page. The about icon opens AboutActivity through this fragment's onClick.
 */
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
    /**
     * Both fields are bound in onViewCreated and are null until then.
     */
    public ViewPager2 viewPager;
    public TabLayout tabLayout;

    public HistoryTabsFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Uses this fragment as the listener, so onClick must check for this id.
        view.findViewById(R.id.iv_about).setOnClickListener(this);
        viewPager = view.findViewById(R.id.pager);
        tabLayout = view.findViewById(R.id.tabs);

        // instantiate your adapter
        HistoryPagerAdapter itemsPagerAdapter = new HistoryPagerAdapter(getActivity());
        // The adapter must be set before the attach below, because the adapter check throws
        // otherwise. The empty tab callback passed to the mediator leaves tab titles and icons
        // unset.
        viewPager.setAdapter(itemsPagerAdapter);

        // attach TabLayoutMediator to viewpager and tablayout
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                }
        );
        // attach creates one tab per adapter item and from then on keeps selection in step between
        // tabs and pages. The tab callback is empty, so the tabs have no titles or icons.
        mediator.attach();
        // An offset of 0.0 places the indicator exactly on the current page, and the two true
        // flags update both the selected-tab styling and the indicator position.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true);
    }

    @Override
    public void onClick(View view) {
        // Only the about icon is matched; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_about:
                Intent intent_about = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent_about);
                break;
        }
    }
}

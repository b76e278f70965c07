/*
 * Shows a vertical list of saved scans from HistoryStore, picking one of two lists by page index:
 * index 0 calls getItems with false and any other index with true. loadItems builds a new adapter
 * each time and shows either the list or an empty-text view. It runs both in onViewCreated and in
 * onResume, so the list is read again each time the fragment resumes. The store is created in
 * onCreate, before any view exists.
 */
package app.scan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.result.ResultAdapter;
import com.ixletra.qrscanner.qrcodebarcode.R;
import storage.HistoryStore;
import model.ScanHistoryItem;

import java.util.ArrayList;

public class HistoryListFragment extends Fragment {

    public Integer pageIndex;
    public HistoryStore historyStore;
    public RecyclerView recyclerView;
    public TextView emptyView;

    public HistoryListFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // pageIndex must be set here: loadItems unboxes it with == 0, and that throws if it is
            // still null.
            pageIndex = getArguments().getInt("param1");
        }


        // Built once per fragment from the application context, so the store does not hold on to
        // the activity.
        historyStore = new HistoryStore(getActivity().getApplicationContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Kept in fields so that each later loadItems call, including the one from onResume,
        // reuses the same views.
        recyclerView = view.findViewById(R.id.rvItems);
        emptyView = view.findViewById(R.id.tvNoItems);
        loadItems();
    }

    /**
     * Requires onViewCreated to have run, because it writes to recyclerView and emptyView.
     */
    public final void loadItems() {
        ArrayList<ScanHistoryItem> items = new ArrayList<>();
        // Page 0 reads getItems(false, ...) and page 1, or any other index, reads getItems(true,
        // ...).
        items.addAll(pageIndex == 0 ? historyStore.getItems(false, getActivity()) :
                historyStore.getItems(true, getActivity()));
        // A new adapter is attached on every call instead of updating the old one, so each reload
        // replaces the whole list.
        ResultAdapter itemAdapter = new ResultAdapter(items, getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(itemAdapter);
        // An empty result hides the list and shows the no-items text; one or more items does the
        // reverse, so only one of the two is visible.
        if (items.size() < 1) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadItems();
    }
}

/*
 * Shows a three-column grid of ScanHistoryItem cards loaded from DateParser.getItems, a label
 * carrying the page index, and an about icon that opens AboutActivity. The page index comes from
 * the "param1" argument in onCreate, before the view exists, and onViewCreated then binds the
 * label, the grid and the click listener.
 */
package app.scan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.result.CardAdapter;
import com.ixletra.qrscanner.qrcodebarcode.R;
import com.ixletra.qrscanner.qrcodebarcode.activities.AboutActivity;

import util.DateParser;
import model.ScanHistoryItem;

import java.util.ArrayList;

public class CreateFragment extends Fragment implements View.OnClickListener {

    public Integer pageIndex;

    public CreateFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when the fragment has no arguments, and string concatenation then makes
            // the label read "Fragment No null".
            pageIndex = getArguments().getInt("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_create, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The fragment itself is the listener, so onClick below must match this view's id.
        view.findViewById(R.id.iv_about).setOnClickListener(this);
        TextView textView = view.findViewById(R.id.tv_counter);
        textView.setText("Fragment No " + pageIndex);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ArrayList<ScanHistoryItem> items = new ArrayList<>();
        // addAll copies the returned items into a fresh list, and the adapter gets that list
        // rather than DateParser's own.
        items.addAll(DateParser.getItems(getContext()));
        CardAdapter itemAdapter = new CardAdapter(items, getActivity());
        // Three cards per row, so nine items fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(itemAdapter);
    }

    @Override
    public void onClick(View view) {
        // Only the about icon is handled; clicks from any other view fall through the switch and
        // do nothing.
        switch (view.getId()) {
            case R.id.iv_about:
                Intent intent_about = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent_about);
                break;
        }
    }
}

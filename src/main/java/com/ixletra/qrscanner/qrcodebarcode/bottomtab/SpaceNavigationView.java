/*
 * Lays out a horizontal bar of equal-width icon buttons, one per entry of spaceItems, with a
 * "Scan" text button placed at the middle. The bar is built lazily: changeCurrentItem rebuilds it
 * whenever the button count no longer matches spaceItems, then dims every button but the selected
 * one to half alpha. A centre tap selects -1 and reports onCentreButtonClick, a tap on an
 * unselected item selects it and reports onItemClick, and a tap on the selected item only reports
 * onItemReselected.
 */
package com.ixletra.qrscanner.qrcodebarcode.bottomtab;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import spacenav.NavigationItem;
import spacenav.SpaceClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bottom navigation: one button per item, with a centre button between the two halves. The
 * selected button shows at full strength; -1 selects the centre.
 */
public class SpaceNavigationView extends LinearLayout {
    /**
     * Set by the host after a re-creation; changeCurrentItem reads "currentItem" from it when it
     * next rebuilds the buttons.
     */
    public Bundle savedInstanceState;
    public final ArrayList<NavigationItem> spaceItems = new ArrayList<>();
    public boolean badgeFullText;
    public boolean iconOnlyMode;
    public boolean centreButtonIconColorFilterEnabled = true;
    public int currentSelectedItem = -1;
    public int centreButtonIcon;
    public int spaceBackgroundColor;
    public HashMap<Integer, Object> badgeItems = new HashMap<>();
    public HashMap<Integer, Object> changedIconAndText = new HashMap<>();
    private SpaceClickListener listener;
    private final ArrayList<View> buttons = new ArrayList<>();
    private TextView centreButton;

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setCentreButtonIconColorFilterEnabled(boolean enabled) {
        centreButtonIconColorFilterEnabled = enabled;
    }

    public void setSpaceOnClickListener(SpaceClickListener listener) {
        this.listener = listener;
    }

    /** Builds the buttons from spaceItems, the first half left of the centre button. */
    private void buildButtons() {
        // Clears the old views and button list so a rebuild leaves no duplicates.
        removeAllViews();
        buttons.clear();
        centreButton = new TextView(getContext());
        centreButton.setText("Scan");
        centreButton.setGravity(Gravity.CENTER);
        centreButton.setOnClickListener(v -> {
            changeCurrentItem(-1);
            if (listener != null) {
                listener.onCentreButtonClick();
            }
        });
        for (int i = 0; i < spaceItems.size(); i++) {
            // The centre goes before item (n + 1) / 2: with 4 items it lands before index 2, two
            // on each side; with 3, also before index 2, leaving two left and one right.
            if (i == (spaceItems.size() + 1) / 2) {
                addView(centreButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            final int index = i;
            final NavigationItem item = spaceItems.get(i);
            ImageView button = new ImageView(getContext());
            button.setImageResource(item.itemIcon);
            button.setOnClickListener(v -> {
                // A tap on the selected item changes neither the selection nor the alpha.
                if (index == currentSelectedItem) {
                    if (listener != null) {
                        listener.onItemReselected(index, item.itemName);
                    }
                    return;
                }
                changeCurrentItem(index);
                if (listener != null) {
                    listener.onItemClick(index, item.itemName);
                }
            });
            buttons.add(button);
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // With one item (insert point 1) or none, the loop never reaches the insert point, so the
        // centre is appended last.
        if (centreButton.getParent() == null) {
            addView(centreButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Selects the item at index, or the centre button for -1. When the buttons are first built
     * after a re-creation, the selection saved under "currentItem" wins.
     */
    public void changeCurrentItem(int index) {
        // True on the first call and after items are added or removed, since buttons is filled
        // only in buildButtons.
        if (buttons.size() != spaceItems.size()) {
            buildButtons();
            if (savedInstanceState != null) {
                // The saved value replaces the requested index; the default keeps it when the key
                // is missing.
                index = savedInstanceState.getInt("currentItem", index);
            }
        }
        currentSelectedItem = index;
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setAlpha(i == index ? 1f : 0.5f);
        }
        centreButton.setAlpha(index == -1 ? 1f : 0.5f);
    }
}

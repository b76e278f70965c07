package spacenav;

/** Told when the bottom navigation's centre button or one of its items is tapped. */
public interface SpaceClickListener {
    void onCentreButtonClick();

    void onItemClick(int itemIndex, String itemName);

    void onItemReselected(int itemIndex, String itemName);
}

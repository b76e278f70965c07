package spacenav;

/** One side button of the bottom navigation: its name and icon. */
public class NavigationItem {
    public final String itemName;
    public final int itemIcon;

    public NavigationItem(String itemName, int itemIcon) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }
}

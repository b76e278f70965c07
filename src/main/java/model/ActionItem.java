package model;

/**
 * One button of the result screen's action grid; action is the key ResultActionListener switches
 * on.
 */
public class ActionItem {
    public final String action;
    public final String label;
    public final int iconRes;
    public final int colorRes;

    public ActionItem(String action, String label, int iconRes, int colorRes) {
        this.action = action;
        this.label = label;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }
}

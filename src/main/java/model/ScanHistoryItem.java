package model;

/**
 * One history row, or one generator card (then only name, id and iconRes are set).
 */
public class ScanHistoryItem {
    public String name;
    public String id;
    public int iconRes;
    public String type;
    public String title;
    public String content;
    /** Filled from content by ResultAdapter on each bind. */
    public String displayText;
    public long timestamp;
    public String format;
    public boolean generated;
}

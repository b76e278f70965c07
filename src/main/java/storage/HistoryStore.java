/*
 * Persists history items as one JSON array string under "history" in a private preferences file.
 * save appends one object per item by reading the whole array, adding to its end and writing it
 * back. getItems walks the array from its end, so the most recently saved entries come first, and
 * rebuilds each item through DateParser.toHistoryItem.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import model.ScanHistoryItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.DateParser;

import java.util.ArrayList;

/**
 * Keeps scanned and generated items across restarts, as a JSON array in the app's preferences.
 */
public class HistoryStore {
    private static final String KEY = "history";
    private final SharedPreferences prefs;

    public HistoryStore(Context context) {
        prefs = context.getSharedPreferences("history_store", Context.MODE_PRIVATE);
    }

    private JSONArray read() {
        try {
            // A missing key reads as "[]", and unparsable text as an empty array, so callers
            // always get an array.
            return new JSONArray(prefs.getString(KEY, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public void save(ScanHistoryItem item) {
        try {
            // A null value removes its key in org.json, so a null format is simply absent and
            // getItems reads it back as null.
            JSONObject json = new JSONObject()
                    .put("type", item.type)
                    .put("content", item.content)
                    .put("timestamp", item.timestamp)
                    .put("format", item.format)
                    .put("generated", item.generated);
            prefs.edit().putString(KEY, read().put(json).toString()).apply();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The saved items of one kind (false: scanned, true: generated), newest first. */
    public ArrayList<ScanHistoryItem> getItems(boolean generated, Context context) {
        ArrayList<ScanHistoryItem> items = new ArrayList<>();
        JSONArray saved = read();
        for (int i = saved.length() - 1; i >= 0; i--) {
            JSONObject json = saved.optJSONObject(i);
            ScanHistoryItem item = DateParser.toHistoryItem(json.optString("type"), context);
            // Entries whose type DateParser does not know are skipped, including ones saved
            // without a type (read as ""), and so are entries of the other kind.
            if (item == null || json.optBoolean("generated") != generated) {
                continue;
            }
            item.content = json.optString("content");
            item.timestamp = json.optLong("timestamp");
            item.format = json.isNull("format") ? null : json.optString("format");
            item.generated = generated;
            items.add(item);
        }
        return items;
    }
}

package app.permission;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListUtils {

    public static List<String> concat(List<String> first, List<String> second) {

        // A null list returns the other list itself. Two nulls return null.
        if (first == null) {
            return second;
        }

        if (second == null) {
            return first;
        }

        // The merge goes through an ArraySet, sized to both lists together, and the result is copied
        // into a new ArrayList.
        androidx.collection.ArraySet mergedPermissions = new androidx.collection.ArraySet(first.size() + second.size());
        mergedPermissions.addAll(first);
        mergedPermissions.addAll(second);
        return new ArrayList(mergedPermissions);
    }

    public static List<String> blankStrings(List<Entry> data) {
        // Null input gives null. Otherwise the result holds one empty string per entry, and a null
        // entry throws NullPointerException.
        if (data == null) {
            return null;
        }
        List<String> blanks = new ArrayList(data.size());
        for (Entry d : data) {
            Objects.requireNonNull(d);
            blanks.add("");
        }
        return blanks;
    }
}

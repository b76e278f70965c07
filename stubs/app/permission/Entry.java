// Stand-in for the list entry type that app/permission/ListUtils names; no member of it is called.
package app.permission;

public class Entry {
}

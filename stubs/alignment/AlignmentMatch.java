// Stand-in for the 2-D barcode detector's alignment pattern, named as app/dratatra/TypedHolder writes it.
package alignment;

public class AlignmentMatch {
}

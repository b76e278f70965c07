// Stand-in for app measurement's event wrapped as a script value, named as app/dratatra/TypedHolder writes it.
package measurement;

import androidx.fragment.app.j0_2;

public class EventWrapper extends Value {
    public EventWrapper(j0_2 event) {
    }
}

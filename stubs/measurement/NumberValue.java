// Stand-in for app measurement's numeric script value, named as app/dratatra/TypedHolder writes it.
package measurement;

public class NumberValue extends Value {
}

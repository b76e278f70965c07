// Stand-in for app measurement's script context, named as app/dratatra/TypedHolder writes it.
package script;

public class ScriptContext {
}

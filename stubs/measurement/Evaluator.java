// Stand-in for app measurement's script evaluator, named as app/dratatra/TypedHolder writes it.
package measurement;

import java.util.List;

import script.ScriptContext;

public interface Evaluator {
    Value evaluate(ScriptContext context, List<Value> arguments);
}

/*
 * Holds one shared marker object labelled CONDITION_FALSE.
 */
package ba;

public final class ConditionSentinels {

    public static final Object conditionFalse = new x5.f_2("CONDITION_FALSE", 2);

}

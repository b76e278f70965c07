/*
 * Holds the context passed at construction and formats it as
 * CoroutineScope(coroutineContext=<context>) in toString. The field is final, so the context never
 * changes afterwards.
 */
package ba;

import z9.u_2;

public final class ContextScope implements u_2 {

    public final l9.f_2 coroutineContext;

    public ContextScope(l9.f_2 coroutineContext) {
        this.coroutineContext = coroutineContext;
    }


    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CoroutineScope(coroutineContext=");
        builder.append(this.coroutineContext);
        builder.append(')');
        return builder.toString();
    }

}

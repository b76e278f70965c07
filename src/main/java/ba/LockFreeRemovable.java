/*
 * Overrides only k() of h_2, making it always return false.
 */
package ba;

public class LockFreeRemovable extends h_2 {

    @Override
    public boolean k() {
        return false;
    }

}

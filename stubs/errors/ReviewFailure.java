// Stand-in for Play Core's review exception: the error code of a review request that could not be sent.
package errors;

public class ReviewFailure extends Exception {
    public final int errorCode;

    public ReviewFailure(int errorCode, int unused) {
        super("Review request failed with error code " + errorCode);
        this.errorCode = errorCode;
    }
}

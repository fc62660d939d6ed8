/*
 * Pairs a numeric response code with a readable message; a code of 0 is the only one that counts
 * as success.
 */
package billing;

/** Outcome of a billing operation: a store or helper response code and a message naming it. */
public class IabResult {
    public final int response;
    public final String message;

    public IabResult(int response, String message) {
        this.response = response;
        // The stored message already ends with the code's description, so toString adds only a
        // prefix.
        this.message = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
    }

    public boolean isSuccess() {
        return response == 0;
    }

    @Override
    public String toString() {
        return "IabResult: " + message;
    }
}

// Stand-in for Firebase Remote Config: the error of the real-time config update stream.
package r4;

public class b_2 extends Exception {
    private static final long serialVersionUID = 1L;

    public b_2(String message) {
        super(message);
    }
}

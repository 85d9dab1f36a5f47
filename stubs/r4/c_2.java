// Stand-in for Firebase Remote Config: the real-time config update listener.
package r4;

public interface c_2 {
    /** A config update arrived. */
    void a(k_2 configUpdate);

    /** The update stream reported an error. */
    void b(b_2 error);
}

// Stand-in for Firebase Remote Config: a real-time config update.
package r4;

public final class k_2 {
    public k_2() {
    }
}

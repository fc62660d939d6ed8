// Stand-in for AndEngine's TimerHandler (obfuscated f.a.b.d.f.b_2): one-shot or repeating; the period b may change in the callback.
package f.a.b.d.f;

public class b_2 implements f.a.b.d.c_2 {
    /** Period in seconds. */
    public float b;
    private final boolean autoReset;
    private final a_2 callback;
    private float elapsed;
    private boolean fired;

    public b_2(float seconds, boolean autoReset, a_2 callback) {
        b = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    @Override
    public void f(float seconds) {
        if (fired) {
            return;
        }
        elapsed += seconds;
        while (!fired && elapsed >= b) {
            if (autoReset) {
                elapsed -= b;
            } else {
                fired = true;
            }
            callback.a(this);
        }
    }

    @Override
    public void c() {
        elapsed = 0;
        fired = false;
    }
}

// Stand-in for AndEngine's LoopEntityModifier (obfuscated f.a.c.d.i): repeats a modifier count times, or forever.
package f.a.c.d;

public class i implements h {
    private final h modifier;
    private final int count;
    private int done;

    public i(h modifier) {
        this(modifier, -1);
    }

    public i(h modifier, int count) {
        this.modifier = modifier;
        this.count = count;
    }

    @Override
    public float a(float seconds, f.a.c.a_2 entity) {
        while (!b()) {
            float before = seconds;
            seconds = modifier.a(seconds, entity);
            if (!modifier.b()) {
                return 0;
            }
            done++;
            if (!b()) {
                modifier.c();
            }
            if (seconds >= before) {
                // a pass that took no time: go on next update
                break;
            }
        }
        return seconds;
    }

    @Override
    public boolean b() {
        return count >= 0 && done >= count;
    }

    @Override
    public void c() {
        done = 0;
        modifier.c();
    }
}

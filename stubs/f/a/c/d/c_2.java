// Stand-in for AndEngine's DelayModifier (obfuscated f.a.c.d.c_2).
package f.a.c.d;

public class c_2 extends SpanModifier {
    public c_2(float duration) {
        this(duration, null);
    }

    public c_2(float duration, h.a_2 listener) {
        super(duration, 0, 0, listener, null);
    }

    @Override
    void set(f.a.c.a_2 entity, float value) {
    }
}

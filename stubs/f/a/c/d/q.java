// Stand-in for AndEngine's ScaleModifier (obfuscated f.a.c.d.q).
package f.a.c.d;

import f.a.h.i.j.IEaseFunction;

public class q extends SpanModifier {
    public q(float duration, float from, float to) {
        super(duration, from, to, null, null);
    }

    public q(float duration, float from, float to, h.a_2 listener) {
        super(duration, from, to, listener, null);
    }

    public q(float duration, float from, float to, IEaseFunction ease) {
        super(duration, from, to, null, ease);
    }

    @Override
    void set(f.a.c.a_2 entity, float value) {
        entity.c(value);
    }
}

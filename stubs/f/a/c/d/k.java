// Stand-in for AndEngine's MoveXModifier (obfuscated f.a.c.d.k).
package f.a.c.d;

import f.a.h.i.j.IEaseFunction;

public class k extends SpanModifier {
    public k(float duration, float fromX, float toX, IEaseFunction ease) {
        this(duration, fromX, toX, null, ease);
    }

    public k(float duration, float fromX, float toX, h.a_2 listener, IEaseFunction ease) {
        super(duration, fromX, toX, listener, ease);
    }

    @Override
    void set(f.a.c.a_2 entity, float value) {
        entity.e(value);
    }
}

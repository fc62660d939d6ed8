// Stand-in for AndEngine's MoveYModifier (obfuscated f.a.c.d.l).
package f.a.c.d;

public class l extends SpanModifier {
    public l(float duration, float fromY, float toY) {
        this(duration, fromY, toY, null);
    }

    public l(float duration, float fromY, float toY, h.a_2 listener) {
        super(duration, fromY, toY, listener, null);
    }

    @Override
    void set(f.a.c.a_2 entity, float value) {
        entity.d(value);
    }
}

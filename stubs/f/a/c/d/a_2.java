// Stand-in for AndEngine's AlphaModifier (obfuscated f.a.c.d.a_2).
package f.a.c.d;

public class a_2 extends SpanModifier {
    public a_2(float duration, float from, float to) {
        super(duration, from, to, null, null);
    }

    @Override
    void set(f.a.c.a_2 entity, float value) {
        entity.a(value);
    }
}

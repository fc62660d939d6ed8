// Stand-in for AndEngine's RotationByModifier (obfuscated f.a.c.d.p).
package f.a.c.d;

public class p extends SpanModifier {
    private final float degrees;

    public p(float duration, float degrees) {
        super(duration, 0, 0, null, null);
        this.degrees = degrees;
    }

    @Override
    void begin(f.a.c.a_2 entity) {
        // Interpolates from the start rotation, whereas AndEngine's RotationByModifier adds each
        // step's share to the current rotation.
        from = entity.getRotation();
        to = from + degrees;
    }

    @Override
    void set(f.a.c.a_2 entity, float value) {
        entity.b(value);
    }
}

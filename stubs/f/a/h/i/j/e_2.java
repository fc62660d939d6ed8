// Stand-in for an AndEngine ease function (obfuscated f.a.h.i.j.e_2): sine ease-in-out.
package f.a.h.i.j;

public class e_2 implements IEaseFunction {
    private static final e_2 INSTANCE = new e_2();

    /** Get instance. */
    public static e_2 a() {
        return INSTANCE;
    }

    @Override
    public float a(float t) {
        return (float) (1 - Math.cos(Math.PI * t)) / 2;
    }
}

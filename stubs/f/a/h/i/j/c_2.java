// Stand-in for an AndEngine ease function (obfuscated f.a.h.i.j.c_2): cubic ease-out, with a lazily set shared instance.
package f.a.h.i.j;

public class c_2 implements IEaseFunction {
    public static c_2 a;

    @Override
    public float a(float t) {
        float rest = 1 - t;
        return 1 - rest * rest * rest;
    }
}

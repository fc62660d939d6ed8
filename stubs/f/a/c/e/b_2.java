// Stand-in for AndEngine's Rectangle (obfuscated f.a.c.e.b_2).
package f.a.c.e;

public class b_2 extends f.a.c.a_2 {
    public b_2(float x, float y, float width, float height, f.a.f.e.e_2 vbom) {
        super(x, y, width, height);
    }
}

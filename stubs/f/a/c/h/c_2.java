// Stand-in for AndEngine's ButtonSprite (obfuscated f.a.c.h.c_2): tile 1 while pressed, tile 0 otherwise.
package f.a.c.h;

public class c_2 extends e_2 {
    public c_2(float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbom) {
        super(x, y, region, vbom);
    }

    @Override
    public boolean a(f.a.e.b.a_2 event, float x, float y) {
        if (event.a()) {
            e0 = K() > 1 ? 1 : 0;
        } else if (event.d != 2) {
            e0 = 0;
        }
        // No click listener runs here, unlike AndEngine's ButtonSprite, which calls its listener
        // on an UP inside the button.
        return true;
    }
}

// Stand-in for AndEngine's Sprite (obfuscated f.a.c.h.d_2): an entity sized by its texture region.
package f.a.c.h;

public class d_2 extends f.a.c.a_2 {
    public final f.a.c.h.g.d_2 b0;
    /** Flipped horizontally. */
    public boolean c0;
    private final f.a.f.c.j.b_2 region;

    public d_2(float x, float y, f.a.f.c.j.b_2 region, f.a.f.e.e_2 vbom) {
        this(x, y, region.getWidth(), region.getHeight(), region, vbom);
    }

    public d_2(float x, float y, float width, float height, f.a.f.c.j.b_2 region, f.a.f.e.e_2 vbom) {
        super(x, y, width, height);
        this.region = region;
        b0 = new f.a.c.h.g.d_2(vbom);
    }

    /** Sets flipped horizontally. */
    public void c(boolean flipped) {
        c0 = flipped;
    }

    /** Pre-draw hook (never called: nothing is drawn). */
    public void e(f.a.f.d.b_2 glState, f.a.b.c.a_2 camera) {
    }

    public f.a.f.c.j.b_2 getTextureRegion() {
        return region;
    }
}

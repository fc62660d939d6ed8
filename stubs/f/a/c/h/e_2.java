// Stand-in for AndEngine's TiledSprite (obfuscated f.a.c.h.e_2): one tile of a tiled region, index e0.
package f.a.c.h;

public class e_2 extends d_2 {
    /** Current tile index. */
    public int e0;

    public e_2(float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbom) {
        super(x, y, region, vbom);
    }

    /** Tile count. */
    public int K() {
        return ((f.a.f.c.j.c_2) getTextureRegion()).getTileCount();
    }
}

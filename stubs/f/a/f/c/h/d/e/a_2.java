// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (obfuscated f.a.f.c.h.d.e.a_2).
package f.a.f.c.h.d.e;

public class a_2 implements b_2 {
    public a_2(int sourceSpacing, int sourcePadding, int atlasBorder) {
    }
}

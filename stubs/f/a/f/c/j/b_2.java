// Stand-in for AndEngine's ITextureRegion (obfuscated f.a.f.c.j.b_2).
package f.a.f.c.j;

public interface b_2 {
    float getWidth();

    float getHeight();

    /** The image's asset path, e.g. "gfx/menu/play_big.png". */
    String getAssetPath();
}

// Stand-in for AndEngine's ITextureAtlasBuilder (obfuscated f.a.f.c.h.d.e.b_2).
package f.a.f.c.h.d.e;

public interface b_2 {
    /** TextureAtlasBuilderException. */
    class a_2 extends Exception {
    }
}

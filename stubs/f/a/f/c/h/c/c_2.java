// Stand-in for AndEngine's BuildableBitmapTextureAtlas (obfuscated f.a.f.c.h.c.c_2): wraps a plain atlas a.
package f.a.f.c.h.c;

import f.a.f.c.TextureManager;

public class c_2 {
    public final a_2 a;

    public c_2(TextureManager manager, int width, int height, f.a.f.c.f_2 options) {
        a = new a_2(manager, width, height, options);
    }

    /** Build (regions already know their place). */
    public void a(f.a.f.c.h.d.e.b_2 builder) throws f.a.f.c.h.d.e.b_2.a_2 {
    }
}

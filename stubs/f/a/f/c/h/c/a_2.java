// Stand-in for AndEngine's BitmapTextureAtlas (obfuscated f.a.f.c.h.c.a_2).
package f.a.f.c.h.c;

import f.a.f.c.TextureManager;

public class a_2 extends f.a.f.c.d_2 {
    public a_2(TextureManager manager, int width, int height, f.a.f.c.f_2 options) {
        super(manager, width, height);
    }
}

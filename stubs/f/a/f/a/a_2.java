// Stand-in for AndEngine's Font (obfuscated f.a.f.a.a_2): keeps its size; renders nothing.
package f.a.f.a;

import android.graphics.Typeface;

public class a_2 {
    private final float size;

    public a_2(c_2 fontManager, f.a.f.c.d_2 texture, Typeface typeface, float size, boolean antiAlias, int color) {
        // Only the size is kept, while AndEngine's Font draws its glyphs into the texture on load.
        this.size = size;
    }

    /** Load. */
    public void b() {
    }

    public float getSize() {
        return size;
    }
}

// Stand-in for AndEngine's FontFactory (obfuscated f.a.f.a.b_2): fonts come from asset TTF files, which must exist.
package f.a.f.a;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class b_2 {
    /** Asset base path. */
    public static String a = "";

    public static void a(String assetBasePath) {
        a = assetBasePath;
    }

    /** Creates a stroke font from an asset. */
    public static a_2 a(c_2 fontManager, f.a.f.c.d_2 texture, AssetManager assets, String asset, float size,
            boolean antiAlias, int color, float strokeWidth, int strokeColor) {
        // strokeWidth and strokeColor are ignored here, while AndEngine's factory builds a
        // StrokeFont from them.
        return new a_2(fontManager, texture, Typeface.createFromAsset(assets, a + asset), size, antiAlias, color);
    }
}

// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (obfuscated f.a.f.c.h.c.b_2): regions sized from the PNG asset.
package f.a.f.c.h.c;

import android.content.Context;
import android.graphics.BitmapFactory;
import f.a.f.c.j.TextureRegion;
import java.io.IOException;
import java.io.InputStream;

public class b_2 {
    private static String basePath = "";

    public static void a(String assetBasePath) {
        basePath = assetBasePath;
    }

    public static f.a.f.c.j.b_2 a(c_2 atlas, Context context, String asset) {
        // The atlas is ignored here, while AndEngine's factory adds the image to that atlas.
        return load(context, asset, 1, 1);
    }

    public static f.a.f.c.j.c_2 a(c_2 atlas, Context context, String asset, int columns, int rows) {
        return load(context, asset, columns, rows);
    }

    public static f.a.f.c.j.b_2 a(f.a.f.c.d_2 atlas, Context context, String asset, int textureX, int textureY) {
        // textureX and textureY are ignored, while AndEngine places the image at that offset in
        // the atlas.
        return load(context, asset, 1, 1);
    }

    /** Reads the image size from the asset; a missing asset fails as on a device. */
    private static TextureRegion load(Context context, String asset, int columns, int rows) {
        String path = basePath + asset;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            throw new IllegalStateException("missing texture asset " + path, e);
        }
        return new TextureRegion(path, bounds.outWidth, bounds.outHeight, columns, rows);
    }
}

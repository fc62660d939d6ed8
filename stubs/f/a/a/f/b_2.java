// Stand-in for AndEngine's SoundFactory (obfuscated f.a.a.f.b_2).
package f.a.a.f;

import android.content.Context;
import f.a.a.AudioManager;
import java.io.IOException;

public class b_2 {
    /** Sets the asset base path; no file is opened, so it is not kept. */
    public static void a(String assetBasePath) {
    }

    public static a_2 a(AudioManager manager, Context context, String asset) throws IOException {
        // Never throws and ignores the manager, unlike AndEngine's SoundFactory, which fails on an
        // asset it cannot open.
        return new a_2();
    }
}

// Stand-in for AndEngine's Debug (obfuscated f.a.h.f.a_2).
package f.a.h.f;

import android.util.Log;

public class a_2 {
    public static void a(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}

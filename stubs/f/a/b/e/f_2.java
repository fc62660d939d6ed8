// Stand-in for AndEngine's ScreenOrientation (obfuscated f.a.b.e.f_2).
package f.a.b.e;

public enum f_2 {
    LANDSCAPE_FIXED
}

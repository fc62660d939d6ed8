// Stand-in for AndEngine's WakeLockOptions (obfuscated f.a.b.e.i).
package f.a.b.e;

public enum i {
    SCREEN_ON
}

// Stand-in for AndEngine's GLState (obfuscated f.a.f.d.b_2).
package f.a.f.d;

public class b_2 {
    /** Enable dither. */
    public void c() {
    }
}

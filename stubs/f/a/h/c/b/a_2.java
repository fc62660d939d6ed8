// Stand-in for AndEngine's Color (obfuscated f.a.h.c.b.a_2): nothing is drawn, so a colour is only its name.
package f.a.h.c.b;

public class a_2 {
    /** Black and transparent. */
    public static final a_2 h = new a_2(), o = new a_2();

    private a_2() {
    }
}

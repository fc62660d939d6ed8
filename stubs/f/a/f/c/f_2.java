// Stand-in for AndEngine's TextureOptions (obfuscated f.a.f.c.f_2).
package f.a.f.c;

public class f_2 {
    /** Graphics (bilinear) and font (bilinear, premultiplied alpha) options. */
    public static final f_2 g = new f_2(), i = new f_2();

    private f_2() {
    }
}

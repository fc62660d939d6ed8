// Stand-in for AndEngine's TextOptions (obfuscated f.a.c.i.c_2): alignment is not laid out here.
package f.a.c.i;

public class c_2 {
    /**
     * horizontalAlign is dropped here, while AndEngine's TextOptions keeps it for laying out
     * lines.
     */
    public c_2(f.a.h.c.a.a_2 horizontalAlign) {
    }
}

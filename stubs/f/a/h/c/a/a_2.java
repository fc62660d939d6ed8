// Stand-in for AndEngine's HorizontalAlign (obfuscated f.a.h.c.a.a_2).
package f.a.h.c.a;

public enum a_2 {
    /**
     * Only CENTER exists here, while AndEngine's HorizontalAlign also has LEFT and RIGHT.
     */
    CENTER
}

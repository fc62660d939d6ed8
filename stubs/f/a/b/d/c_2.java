// Stand-in for AndEngine's IUpdateHandler (obfuscated f.a.b.d.c_2).
package f.a.b.d;

public interface c_2 {
    /** On update. */
    void f(float seconds);

    /** Reset. */
    void c();
}

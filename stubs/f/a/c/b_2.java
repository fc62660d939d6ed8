// Stand-in for AndEngine's IEntity (obfuscated f.a.c.b_2).
package f.a.c;

public interface b_2 {
    /** Sets the position (centre). */
    void d(float x, float y);

    float getWidth();

    float getHeight();
}

// Stand-in for libgdx's Vector2 under its obfuscated name b.b.a.a.a_2 (a = x, b_4 = y).
package b.b.a.a;

public class a_2 {
    public float a;
    public float b_4;

    public a_2(float x, float y) {
        a = x;
        b_4 = y;
    }
}

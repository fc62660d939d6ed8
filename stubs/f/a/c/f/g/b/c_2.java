// Stand-in for AndEngine's DirectMenuSceneAnimator (obfuscated f.a.c.f.g.b.c_2): stacks the items downwards.
package f.a.c.f.g.b;

public class c_2 {
    /** Menu item spacing. */
    public float e;
    /** Overall height. */
    public float f_3;

    /** Menu item x. */
    public float a(f.a.c.f.g.a_2 menu, int index) {
        return 0;
    }

    /** Menu item y. */
    public float b(f.a.c.f.g.a_2 menu, int index) {
        float y = f_3 / 2;
        for (int k = 0; k < index; k++) {
            y -= menu.b(k).getHeight() + e;
        }
        return y - menu.b(index).getHeight() / 2;
    }
}

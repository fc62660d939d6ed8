// Stand-in for AndEngine's sprite vertex buffer object (obfuscated f.a.c.h.g.d_2): keeps its VBO manager.
package f.a.c.h.g;

public class d_2 {
    private final f.a.f.e.e_2 manager;

    public d_2(f.a.f.e.e_2 manager) {
        this.manager = manager;
    }

    /** The vertex buffer object manager. */
    public f.a.f.e.e_2 w() {
        return manager;
    }
}

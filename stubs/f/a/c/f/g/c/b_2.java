// Stand-in for AndEngine's SpriteMenuItem (obfuscated f.a.c.f.g.c.b_2).
package f.a.c.f.g.c;

public class b_2 extends f.a.c.h.d_2 implements d_2 {
    private final int id;

    public b_2(int id, f.a.f.c.j.b_2 region, f.a.f.e.e_2 vbom) {
        super(0, 0, region, vbom);
        this.id = id;
    }

    @Override
    public int getID() {
        return id;
    }
}

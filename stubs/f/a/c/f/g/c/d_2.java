// Stand-in for AndEngine's IMenuItem (its obfuscated name is not in the code; fixed here as f.a.c.f.g.c.d_2).
package f.a.c.f.g.c;

public interface d_2 extends f.a.c.b_2 {
    int getID();
}

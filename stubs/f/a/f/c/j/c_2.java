// Stand-in for AndEngine's ITiledTextureRegion (obfuscated f.a.f.c.j.c_2): width and height are one tile's.
package f.a.f.c.j;

public interface c_2 extends b_2 {
    int getTileCount();
}

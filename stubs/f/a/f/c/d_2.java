// Stand-in for AndEngine's Texture (obfuscated f.a.f.c.d_2): its manager and pixel size.
package f.a.f.c;

public abstract class d_2 {
    public final TextureManager a;
    private final int width, height;

    protected d_2(TextureManager manager, int width, int height) {
        a = manager;
        this.width = width;
        this.height = height;
    }

    /** Load. */
    public void c() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

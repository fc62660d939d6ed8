// Stand-in for AndEngine's (tiled) TextureRegion (unnamed in the code): an image split into columns x rows tiles.
package f.a.f.c.j;

public class TextureRegion implements c_2 {
    private final String assetPath;
    private final int width, height, columns, rows;

    public TextureRegion(String assetPath, int width, int height, int columns, int rows) {
        this.assetPath = assetPath;
        this.width = width;
        this.height = height;
        this.columns = columns;
        this.rows = rows;
    }

    @Override
    public float getWidth() {
        return (float) width / columns;
    }

    @Override
    public float getHeight() {
        return (float) height / rows;
    }

    @Override
    public String getAssetPath() {
        return assetPath;
    }

    @Override
    public int getTileCount() {
        return columns * rows;
    }
}

// Stand-in for AndEngine's map object (obfuscated f.a.d.b.d_2): one object line of a level file, in px.
package f.a.d.b;

public class d_2 {
    public final String type;
    /** x */
    public final float a_6;
    public final float y;
    /** width */
    public final float c;
    public final float height;
    public final int number;

    public d_2(String type, float x, float y, float width, float height, int number) {
        this.type = type;
        a_6 = x;
        this.y = y;
        c = width;
        this.height = height;
        this.number = number;
    }
}

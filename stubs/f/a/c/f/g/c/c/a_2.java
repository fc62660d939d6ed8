// Stand-in for AndEngine's ScaleMenuItemDecorator (obfuscated f.a.c.f.g.c.c.a_2): holds the item at its centre, scales it while pressed.
package f.a.c.f.g.c.c;

import f.a.c.f.g.c.d_2;

public class a_2 extends f.a.c.a_2 implements d_2 {
    private final f.a.c.a_2 item;
    private final float selectedScale, unselectedScale;

    public a_2(d_2 item, float selectedScale, float unselectedScale) {
        super(0, 0, item.getWidth(), item.getHeight());
        this.item = (f.a.c.a_2) item;
        this.selectedScale = selectedScale;
        this.unselectedScale = unselectedScale;
        item.d(u / 2, v / 2);
        c(item);
        this.item.c(unselectedScale);
    }

    @Override
    public int getID() {
        return ((d_2) item).getID();
    }

    /**
     * Scales on each touch event here; in AndEngine the menu scene sets the scale through
     * onSelected and onUnselected calls.
     */
    @Override
    public boolean a(f.a.e.b.a_2 event, float x, float y) {
        item.c(event.d == 0 || event.d == 2 ? selectedScale : unselectedScale);
        return item.a(event, x, y);
    }
}

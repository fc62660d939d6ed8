// Stand-in for AndEngine's MenuScene (obfuscated f.a.c.f.g.a_2): a DOWN then UP on one item calls the click listener q0.
package f.a.c.f.g;

import f.a.c.f.g.c.d_2;
import java.util.ArrayList;

public class a_2 extends f.a.c.f.e_2 {
    /** IOnMenuItemClickListener. */
    public interface a_3 {
        boolean a(a_2 menu, d_2 item, float x, float y);
    }

    public ArrayList<d_2> p0 = new ArrayList<>();
    public a_3 q0;
    public f.a.c.f.g.b.c_2 r0 = new f.a.c.f.g.b.c_2();
    private f.a.c.a_2 pressed;

    public a_2(f.a.b.c.a_2 camera) {
        c(true);
    }

    /** Menu item count. */
    public int J() {
        return p0.size();
    }

    /** Menu item (overrides the entity's b(int) = setTag). */
    @Override
    public d_2 b(int index) {
        return p0.get(index);
    }

    @Override
    protected boolean a(f.a.c.a_2 area, f.a.e.b.a_2 event, float x, float y) {
        boolean handled = area.a(event, x, y);
        if (!(area instanceof d_2)) {
            return handled;
        }
        if (event.a()) {
            pressed = area;
        } else if (event.c()) {
            // Here a click needs the DOWN on this same item and the UP inside it, while
            // AndEngine's MenuScene calls the listener on any UP over an item.
            if (pressed == area && q0 != null && x >= 0 && x <= area.u && y >= 0 && y <= area.v) {
                q0.a(this, (d_2) area, x, y);
            }
            pressed = null;
        }
        return true;
    }
}

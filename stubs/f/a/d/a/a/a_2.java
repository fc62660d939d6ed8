// Stand-in for AndEngine's PhysicsWorld (obfuscated f.a.d.a.a.a_2): steps a Box2D world on each update, then its connectors.
package f.a.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import java.util.ArrayList;
import java.util.List;

public class a_2 implements f.a.b.d.c_2 {
    /** Physics connectors (add only). */
    public final List<b_2> b = new ArrayList<>();
    /** The Box2D world. */
    public final World d;

    public a_2(Vector2 gravity, boolean allowSleep) {
        d = new World(gravity, allowSleep);
    }

    /** Sub-steps of at most 1/60 s, 8 velocity / 3 position iterations. */
    @Override
    public void f(float seconds) {
        // The elapsed time is split into sub-steps here, while AndEngine's PhysicsWorld takes a
        // single world step of the whole elapsed time.
        int steps = Math.max(1, (int) Math.ceil(seconds / (1 / 60f)));
        for (int i = 0; i < steps; i++) d.step(seconds / steps, 8, 3);
        for (int i = 0; i < b.size(); i++) b.get(i).f(seconds);
    }

    @Override
    public void c() {
    }
}

// Stand-in for AndEngine's PhysicsConnector (obfuscated f.a.d.a.a.b_2): copies a body's position (x 32 px) and angle to an entity.
package f.a.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class b_2 implements f.a.b.d.c_2 {
    private final f.a.c.a_2 entity;
    private final Body body;
    private final boolean updatePosition;
    private final boolean updateRotation;

    public b_2(f.a.c.a_2 entity, Body body, boolean updatePosition, boolean updateRotation) {
        this.entity = entity;
        this.body = body;
        this.updatePosition = updatePosition;
        this.updateRotation = updateRotation;
    }

    @Override
    public void f(float seconds) {
        if (updatePosition) {
            Vector2 position = body.getPosition();
            entity.d(position.x * 32, position.y * 32);
        }
        if (updateRotation) entity.b((float) -Math.toDegrees(body.getAngle()));
    }

    @Override
    public void c() {
    }
}

/*
 * A sprite with a static Box2D body built from the given FixtureDef; subclasses react to the
 * player in checkPlayerContact(), and destroy() both hides the sprite and takes the body out of
 * the simulation.
 */
package app.entities.items;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/** An item with a static body the level checks every frame (checkPlayerContact()); destroy() takes it away. */
public class BaseSprite extends f.a.c.h.d_2 {
    public final Body body;

    public BaseSprite(float x, float y, f.a.f.c.j.b_2 region, f.a.f.e.e_2 vbo, f.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        super(x, y, region, vbo);
        // A static body doesn't move under forces, so the item stays where the constructor put it.
        body = a.b.k.g_2.a(world, this, BodyDef.BodyType.StaticBody, fixtureDef);
    }

    /** Called every frame while the level plays; subclasses act when the player touches it. */
    public void checkPlayerContact() {
    }

    public void destroy() {
        c = false;
        // The body is deactivated rather than destroyed, so the body field stays usable after
        // removal while the world no longer collides with it.
        body.setActive(false);
    }
}

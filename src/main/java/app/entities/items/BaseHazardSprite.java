/*
 * A sprite with no physics body: the level polls checkPlayerContact() each frame, and subclasses
 * supply what a touch does.
 */
package app.entities.items;

/** An item the level checks every frame (checkPlayerContact()); kill() takes it away. */
public class BaseHazardSprite extends f.a.c.h.a_2 {
    public BaseHazardSprite(float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo) {
        super(x, y, region, vbo);
    }

    /** Called every frame while the level plays; subclasses act when the player touches it. */
    public void checkPlayerContact() {
    }

    public void kill() {
        // Clearing c is the whole removal here, since there is no body to deactivate.
        c = false;
    }
}

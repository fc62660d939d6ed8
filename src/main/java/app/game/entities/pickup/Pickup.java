/*
 * Subclasses override onHit with their own collection test. hide() clears the inherited c flag,
 * which TimedPickup also reads to stop its countdown.
 */
package app.game.entities.pickup;

/** An item the level offers the player every frame (onHit()); hide() takes it away. */
public class Pickup extends f.a.c.h.a_2 {
    public Pickup(float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo) {
        super(x, y, region, vbo);
    }

    /** Called every frame while the level plays; subclasses collect the item on contact. */
    public void onHit() {
    }

    public void hide() {
        c = false;
    }
}

package app.game.level;

/** The level select's world strip; paging moves it behind the level layer. */
public class WorldBackdrop extends f.a.c.h.d_2 {
    public final LevelSelectScene owner;

    public WorldBackdrop(LevelSelectScene owner, float pX, float pY, float pWidth, float pHeight, f.a.f.c.j.b_2 textureRegion, f.a.f.e.e_2 scene) {
        super(pX, pY, pWidth, pHeight, textureRegion, scene);
        this.owner = owner;
    }

    /**
     * Draws through the base sprite first; the glState.c() call always follows the base drawing on
     * the same state object.
     */
    @Override
    public void e(f.a.f.d.b_2 glState, f.a.b.c.a_2 pCamera) {
        super.e(glState, pCamera);
        // Placed after super.e, so it runs once the base drawing of this frame is done.
        glState.c();
    }
}

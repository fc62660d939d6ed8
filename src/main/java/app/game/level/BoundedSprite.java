/*
 * Sprite built with an explicit width and height whose e() render step runs the superclass drawing
 * and then calls c() on the GL state it was handed.
 */
package app.game.level;

public class BoundedSprite extends f.a.c.h.d_2 {
    public final GameLevelScene owner;

    public BoundedSprite(GameLevelScene owner, float pX, float pY, float pWidth, float pHeight, f.a.f.c.j.b_2 tiledTextureRegion, f.a.f.e.e_2 scene) {
        super(pX, pY, pWidth, pHeight, tiledTextureRegion, scene);
        this.owner = owner;
    }

    @Override
    public void e(f.a.f.d.b_2 glState, f.a.b.c.a_2 pCamera) {
        super.e(glState, pCamera);
        glState.c();
    }
}

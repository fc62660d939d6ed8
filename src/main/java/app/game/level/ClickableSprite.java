/*
 * A sprite that keeps a reference to an AdRewardHandler scene; its draw step e runs the base
 * drawing first and then calls c() on the gl argument.
 */
package app.game.level;

public class ClickableSprite extends f.a.c.h.d_2 {
    public final AdRewardHandler scene;

    public ClickableSprite(AdRewardHandler scene, float pX, float pY, float pWidth, float pHeight, f.a.f.c.j.b_2 pTextureRegion, f.a.f.e.e_2 pSpriteVertexBufferObject) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pSpriteVertexBufferObject);
        this.scene = scene;
    }

    @Override
    public void e(f.a.f.d.b_2 gl, f.a.b.c.a_2 camera) {
        super.e(gl, camera);
        gl.c();
    }
}

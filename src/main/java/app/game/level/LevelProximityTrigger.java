/*
 * Builds a static body from o_2, p, u and v - 8 using the level's ground fixture and tags it. It
 * then adds the body to the level world's b list, paired with this sprite.
 */
package app.game.level;

import app.game.entities.ProximityTrigger;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * The level's ProximityTrigger (a trampoline): a static "ground" body the sprite follows as it shakes,
 * 8 px lower than the sprite so a player standing on it overlaps the sprite.
 */
public class LevelProximityTrigger extends ProximityTrigger {
    public final LevelScene level;

    public LevelProximityTrigger(LevelScene level, float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo) {
        super(x, y, region, vbo);
        this.level = level;
        body = a.b.k.g_2.a(level.world, o_2, p, u, v - 8, BodyDef.BodyType.StaticBody, LevelScene.groundFixtureDef);
        // The "ground" tag lets LevelScene.countFoot count a player standing here as having
        // footing.
        body.setUserData("ground");
        level.world.b.add(new f.a.d.a.a.b_2(this, body, true, false));
    }
}

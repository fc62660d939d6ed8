/*
 * BulletActor subclass that only keeps a reference to its LevelScene. Position, texture, physics
 * world and fixture definition all go to the superclass constructor.
 */
package app.game.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import app.game.entities.BulletActor;

public class PlatformSprite extends BulletActor {
    public final LevelScene owner;

    public PlatformSprite(LevelScene owner, float x, float y, f.a.f.c.j.c_2 entityTexture, f.a.f.e.e_2 scene, f.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        super(x, y, entityTexture, scene, world, fixtureDef);
        this.owner = owner;
    }
}

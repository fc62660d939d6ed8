/*
 * Passes every argument except level straight to Pendulum and keeps the level.
 * LevelScene.createObject builds one for each pendulum line, with a density-1 fixture.
 */
package app.game.level;

import app.game.entities.Pendulum;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/** The level's Pendulum: its player is the level's. */
public class LevelPendulum extends Pendulum {
    public final LevelScene level;

    public LevelPendulum(LevelScene level, float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, f.a.d.a.a.a_2 world,
            BodyDef.BodyType type, FixtureDef fixtureDef, float d, int levelNumber) {
        super(x, y, region, vbo, world, type, fixtureDef, d, levelNumber);
        this.level = level;
    }
}

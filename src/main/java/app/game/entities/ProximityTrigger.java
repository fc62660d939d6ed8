/*
 * Trigger sprite that checks the level's player on each frame while untriggered. A hit needs the
 * b.a.a.a.a_2.a value above p and a downward body velocity; it then sets triggered and schedules a
 * PlayerCollisionHandler after 0.02 seconds. ImpactHandler clears triggered later.
 */
package app.game.entities;

import app.game.level.LevelProximityTrigger;
import app.game.level.PlayerCollisionHandler;

import com.badlogic.gdx.physics.box2d.Body;

public abstract class ProximityTrigger extends f.a.c.h.a_2 {

	public Body body;
	public float lastY = -99;
	public boolean triggered = false;

	/** Trigger line that fires once for the falling player */
	public ProximityTrigger(float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo) {
		super(x, y, region, vbo);
		this.d(p + v / 2);
	}
	
	@Override
	public void g(float delta) {
		super.g(delta);

		// This cast needs the instance to be a LevelProximityTrigger.
		LevelProximityTrigger trigger = (LevelProximityTrigger)this;
		if (!trigger.triggered) {
			Player player = trigger.level.player;
			float pos = player.p - player.v / 2;
			
			if (b.a.a.a.a_2.a(trigger.v, 2, pos, 5) > trigger.p && player.body.getLinearVelocity().y < 0 && !trigger.level.player.dead) {
				
				trigger.triggered = true;
				trigger.a(new f.a.b.d.f.b_2(0.02f, false, new PlayerCollisionHandler(trigger, trigger)));

			}
		}
	}
}

/*
 * Ground block that builds its body with the given type and waits. On the first frame after the
 * session starts in which o_2 minus camera.u() lies between -600 and 704, it sets the body to
 * bodyType and gives it a downward velocity of 6. The triggered flag stops this from happening
 * twice.
 */
package app.game.entities;

import app.game.core.Game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/** Ground block that starts moving once it comes near the camera */
public abstract class GroundBlock extends f.a.c.h.a_2 {

	public f.a.b.c.a_2 camera;
	public BodyDef.BodyType bodyType;
	public boolean triggered;
	public Body body;

	public GroundBlock(float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, f.a.d.a.a.a_2 world, BodyDef.BodyType type, FixtureDef fixtureDef, f.a.b.c.a_2 camera, float d) {
		super(x, y, region, vbo);
		this.camera = camera;
		this.bodyType = type;
		triggered = false;
		g0 = false;
		e0 = 0;
		body = a.b.k.g_2.a(world, this, type, fixtureDef);
		this.d = true;
		f.a.d.a.a.b_2 handler = new f.a.d.a.a.b_2(this, body, true, true);
		world.b.add(handler);
		body.setUserData("ground");
	}

	@Override
	public void g(float timeDelta) {
		super.g(timeDelta);
		if (Game.instance.session.started && !triggered) {

			if (o_2 - camera.u() < 22 * 32 && o_2 - camera.u() > -600) {
				triggered = true;

				body.setType(bodyType);
				// In specialMode this replaces the 0 set in the constructor.
				if (Game.instance.session.specialMode) {
					e0 = 3;
				}
				
				body.setLinearVelocity(new Vector2(0, -6));
			}
		}
	}
}

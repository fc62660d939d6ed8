package app.game.entities;

import app.game.level.PlatformSprite;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class BulletActor extends f.a.c.h.a_2 {

	public boolean armed = true;
	public float speed;
	public Body body;

	public BulletActor(float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, f.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
		super(x, y, region, vbo);
		d = true;
		c = false;
		body = a.b.k.g_2.a(world, this, BodyDef.BodyType.DynamicBody, fixtureDef);
		body.setUserData("bullet");
		// The body starts inactive, so physics ignores the bullet until something activates it.
		body.setActive(false);
		f.a.d.a.a.b_2 handler = new f.a.d.a.a.b_2(this, body, true, false);
		world.b.add(handler);
	}

	/** Deactivates the body and animates the actor; the listener arms it again afterwards */
	public void reset() {
		long[] delays = {0, 100, 100, 100};
		body.setActive(false);
		x();

		f.a.c.h.a_2.a_3 animationListener = new f.a.c.h.a_2.a_3() {			
			@Override
			public void b(f.a.c.h.a_2 sprite, int remainingLoopCount, int initialLoopCount) {
				g0 = false;
				e0 = 0;
				c = false;
				c(1);
				armed = true;
			}
			
			@Override
			public void a(f.a.c.h.a_2 sprite, int initialLoopCount) {
				// Disarmed while the listener runs, so g() skips the direction and distance checks
				// and does not call reset() again.
				armed = false;
				c(2);
			}
			
			@Override
			public void a(f.a.c.h.a_2 owner) {}

			@Override
			public void a(f.a.c.h.a_2 sprite, int first, int second) {}
		};
		l0.a(delays, -1);

		a(animationListener);
	}


	@Override
	public void g(float timeDelta) {
		super.g(timeDelta);
		// Every BulletActor must also be a PlatformSprite, or this cast throws.
		PlatformSprite p = (PlatformSprite)this;
		//Prevent bullets going the other way afther impact or wall impact
		if (p.armed && p.body.isActive()) {
			// Resets when the x velocity no longer matches the sign of speed. With speed 0 neither
			// test fires.
			if ((speed < 0 && p.body.getLinearVelocity().x >= 0) || (speed > 0 && p.body.getLinearVelocity().x <= 0)) {
				p.reset();
			}

			//Reset once farther than 650 from the camera center
			if (p.o_2 > p.owner.camera.u() + 650 || p.o_2 < p.owner.camera.u() - 650) {
				p.reset();
			}
		}

		//Speed up a body already moving in negative y
		if (body.getLinearVelocity().y < 0) {
			// Applied every frame and not scaled by timeDelta: -2 becomes -3.5, then -5.
			body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y - 1.5F);
		}
	}
}

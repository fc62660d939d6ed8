package app.game.entities;

import com.badlogic.gdx.math.Vector2;

public class FollowingObject extends f.a.c.h.e_2 {
	
	public final Player level;
	public float lastX;

	public FollowingObject(SuperRectangle super_rectangle, float x, float y, f.a.f.c.j.c_2 pool, f.a.f.e.e_2 layer, Player level) {
		super(x, y, pool, layer);
		this.lastX = o_2;
		this.level = level;
	}
	
	@Override
	public void g(float timeDelta) {
		super.g(timeDelta);

		if (level.d(this) && !level.jumping) {
			Player t = level;
			float pos = t.p - t.v / 2;
			//Carry the player along with this object's horizontal movement
			if (b.a.a.a.a_2.a(v, 2, pos, 5) > p && !level.dead) {

				// Adds this frame's movement: the object goes from 100 to 104 and the player from
				// 200 to 204.
				float playerX = o_2 - lastX + level.o_2;
				level.e(playerX);
				// Body coordinates are screen values divided by 32.
				level.body.setTransform(new Vector2(level.o_2 / 32, level.p / 32), 0);
			}
		}
		// Updated every frame, so each carry uses a single frame's movement.
		lastX = o_2;
	}

}

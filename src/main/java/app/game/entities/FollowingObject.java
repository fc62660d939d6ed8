/*
 * Sprite that moves the player sideways with it: when player.d(this) holds, the player isn't
 * jumping or dead and the computed value exceeds p, the player is shifted by the change in o_2
 * since the last frame.
 */
package app.game.entities;

import com.badlogic.gdx.math.Vector2;

public class FollowingObject extends f.a.c.h.e_2 {
	
	public final Player player;
	public float lastX;

	public FollowingObject(SuperRectangle super_rectangle, float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, Player player) {
		super(x, y, region, vbo);
		this.lastX = o_2;
		this.player = player;
	}
	
	@Override
	public void g(float timeDelta) {
		super.g(timeDelta);

		if (player.d(this) && !player.jumping) {
			float pos = player.p - player.v / 2;
			//Carry the player along with this object's horizontal movement
			if (b.a.a.a.a_2.a(v, 2, pos, 5) > p && !player.dead) {

				// With lastX 100, o_2 104 and the player at 200, the player moves to 204.
				float playerX = o_2 - lastX + player.o_2;
				player.e(playerX);
				player.body.setTransform(new Vector2(player.o_2 / 32, player.p / 32), 0);
			}
		}
		// Updated on every frame, so only one frame's movement is applied.
		lastX = o_2;
	}

}

/*
 * Falling ground block that recycles itself. Once p drops below -50, its body moves to the tail
 * block's body y plus spacing / 32, keeping x, and it becomes the factory's new tail. This lets
 * the blocks from BlockFactory cycle in turn.
 */
package app.game.entities;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/** Particularization of GroundBlock that moves back above the current tail
 * once it drops below -50 */
public class WrappingBlock extends GroundBlock {
	
	public final BlockFactory manager;
	
	public WrappingBlock(BlockFactory manager, float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, int cont, f.a.d.a.a.a_2 world, BodyDef.BodyType type, FixtureDef fixtureDef, f.a.b.c.a_2 camera, int imgId, Player player, float d) {
		super(x, y, region, vbo, world, type, fixtureDef, camera, d);
		this.manager = manager;
	}

	@Override
	public void g(float timeDelta) {
		super.g(timeDelta);

		if (p < -50) {
			Body body = this.body;
			float x = body.getPosition().x;
			// Spacing 250 places the block 7.8125 above the tail.
			float y = manager.tail.body.getPosition().y + manager.spacing /32;
			
			body.setTransform(x, y, 0);
			manager.tail = this;
		}
	}
	
}

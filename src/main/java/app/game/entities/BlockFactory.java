package app.game.entities;

import app.game.core.Game;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

// I. CREACIÓN Y GESTION DE PISOS ===================================================================

/** This class handles dynamic creation of blocks */
public class BlockFactory{

	public GroundBlock tail;
	public float spacing = 250f;

	
	public GroundBlock[] createBlocks(f.a.d.b.d_2 mapObject, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, f.a.d.a.a.a_2 world, FixtureDef fixtureDef, f.a.b.c.a_2 camera, Player player, int levelNumber) {
		
		// MAKE BLOCK GROUND
		GroundBlock[] blocks = new GroundBlock[5];
		// Five blocks at y 50, 300, 550, 800 and 1050.
		for (int i = 0; i < 5; i++) {
			//Create block at the horizontal center of the bounds
			WrappingBlock block = new WrappingBlock(this, mapObject.a_6 + mapObject.c / 2, 50 + spacing * i, region, vbo, 1, world, BodyDef.BodyType.KinematicBody, fixtureDef, camera, 1, player, 1.0F);
			blocks[i] = block;
			if (levelNumber > 0) {

				if (Game.instance.session.specialMode) {
					block.e0 = 3;
				} else {
					
					// Same tiers as ActivatedPlatform: a multiple of 10 gives 4, and 45 gives 2.
					if (levelNumber % 10 == 0) {
						block.e0 = 4;
					} else {
						block.e0 = levelNumber / 20;
					}
				}
			}
		}	

		// The highest block is the first tail that WrappingBlock stacks above.
		tail = blocks[4];
		return blocks;
	}
}

/*
 * Sprite trap that fires once, when the level is playing and o_2 minus camera.u() drops under
 * 1200. After a random delay below 1 it hands a an f.a.c.d.i holding an f.a.c.d.l from p to 600,
 * one from 600 back to p, and a c_2 of 1. The first leg's two callbacks call b(180f) and b(0f).
 * Separately, every frame it hurts an overlapping player who is not protected, and ends the game
 * when no lives remain.
 */
package app.game.enemy;

import app.game.core.Game;
import app.game.entities.Player;
import app.game.level.LevelScene;


public abstract class ProximityTrap extends f.a.c.h.a_2
{
    public f.a.b.c.a_2 camera;
    
    /**
     * Set on the first frame the proximity test passes, so the sequence is scheduled only once per
     * trap.
     */
    public boolean triggered;
    
    public ProximityTrap(float posX, float posY, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, f.a.b.c.a_2 camera)
    {
        super(posX, posY, region, vbo);
        
        d = true;
        
        c(1.1f);
        
        this.camera = camera;
        
        d(posY - 150);
        
        this.triggered = false;
        
    }
    
    @Override
    public void g(float delta)
    {
        super.g(delta);
        
        if(Game.currentLevel.world.playing)
        {
            if(!triggered)
            {
                // The difference is signed, so the test is also true once camera.u() is past o_2.
                if((this.o_2 - camera.u()) < 1200)
                {
                    a(100L);
                    
                    triggered = true;
                    
                    // nextFloat is in [0, 1), so traps that trigger on the same frame start at
                    // staggered times.
                    float randomNumber = Game.currentLevel.random.nextFloat();
                    
                    a(new f.a.b.d.f.b_2(randomNumber, false, new f.a.b.d.f.a_2()
                    {

                        @Override
                        public void a(f.a.b.d.f.b_2 timer)
                        {
                            // p is read when the timer fires, so both legs use the trap's p at
                            // that moment.
                            ProximityTrap.this.a(new f.a.c.d.i(new f.a.c.d.r(new f.a.c.d.l(1.3f, p, 600, new f.a.c.d.h.a_2()
                            {

                                @Override
                                public void a(f.a.h.i.g_2 modifier, Object item)
                                {
                                    ProximityTrap.this.b(180f);
                                }

                                @Override
                                public void b(f.a.h.i.g_2 modifier, Object item)
                                {
                                    ProximityTrap.this.b(0f);
                                }
                            }), new f.a.c.d.l(1.3f, 600, p), new f.a.c.d.c_2(1))));
                        }
                    }));
                }
            }
        }
        
        //Hurt the player on contact
        LevelScene scene = ((LevelScene.SceneTrap) this).getScene();
        
        // Contact needs the trap on screen (not culled by scene.camera), overlap with the player,
        // and a centre gap under 80% of u. The cast above requires every subclass to be a LevelScene.SceneTrap.
        if(!a(scene.camera) && d(scene.player) && Math.abs(scene.player.o_2 - o_2) < u * 0.8f)
        {
            Player collidedPlayer = scene.player;
            
            if(!collidedPlayer.stunned && !collidedPlayer.invincible)
            {
                // With no lives left the game ends instead of the player being hurt; music is
                // stopped first when present.
                if(collidedPlayer.getLives() == 0)
                {
                    f.a.a.e.a_2 music = scene.music;
                    
                    if(music != null)
                    {
                        music.c();
                    }
                    
                    scene.gameOver(true, false);
                }
                else
                {
                    // A life is taken through LevelScene, then hurt(8) is applied. This repeats on
                    // each overlapping frame where the player is neither stunned nor invincible.
                    LevelScene.loseLife(scene);
                    scene.player.hurt(8);
                }
            }
        }
    }
}

/*
 * Splits a touch area into two halves. A left-half touch fires one pooled bullet, and a right-half
 * touch either starts a flight boost or a ground jump. phase remembers which half was last
 * handled, so repeated move events inside the same half do nothing until the finger crosses over
 * or lifts. Timers attached to this area change the player's animationState after delays, and the
 * moving flag decides whether they still act. ready allows one shot per touch until release.
 */
package app.game.level;

import app.game.core.Game;
import app.game.entities.BulletActor;
import app.game.entities.Player;
import app.game.entities.ShotAnimationCallback;
import app.game.entities.SparkleFinishListener;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class MoveTriggerArea extends f.a.c.e.b_2 {
    public final LevelScene level;
    /**
     * 0 means no half handled since the last release, 1 the left half and 2 the right half.
     */
    public int phase = 0;
    /**
     * The 3.5 s timers set the idle animation only while this is still false; the 0.7 s timer acts
     * only while it is true.
     */
    public boolean moving = false;
    /**
     * Cleared by the first shot and set again only on release (code 1), so holding or sliding the
     * finger fires at most one bullet.
     */
    public boolean ready = true;

    public MoveTriggerArea(LevelScene level, float posX, float posY, float width, float height, f.a.f.e.e_2 resources) {
        super(posX, posY, width, height, resources);
        this.level = level;
    }

    @Override
    public boolean a(f.a.e.b.a_2 event, float localX, float localY) {
        switch (event.d) {
            default:
                break;
            // On release, the phase, both switch frames and ready are reset, and the idle timer is
            // scheduled.
            case 1:
                ready = true;
                phase = 0;
                level.jumpSwitch.e0 = 0;
                level.fireSwitch.e0 = 0;
                y();
                moving = false;
                a(new f.a.b.d.f.b_2(3.5F, false, new f.a.b.d.f.a_2() {
                    @Override
                    public void a(f.a.b.d.f.b_2 pTimerHandler) {
                        // If a left-half touch set moving during the 3.5 s, this timer does
                        // nothing.
                        if (!moving) {
                            // An animationState of 0 is left unchanged by these timers.
                            if (level.player.animationState != 0) {
                                level.player.animationState = 11;
                            }
                            if (level.player.g0) {
                                level.player.updateAnimation();
                            }
                            moving = true;
                        }
                    }
                }));
                break;
            case 0:
            case 2:
                // u is the area width; for example, with a width of 400, a localX of 150 counts as
                // the left half and 250 as the right.
                if (localX < u/2.0F) {
                    // Only a change into the left half, from no half or from the right, is
                    // handled; further move events there are ignored.
                    if (phase == 2 || phase == 0) {
                        level.jumpSwitch.e0 = 0;
                        level.fireSwitch.e0 = 1;
                        y();
                        phase = 1;
                        moving = true;
                        // After 0.7 s, if still moving and not flying, the player gets
                        // animationState 18.
                        a(new f.a.b.d.f.b_2(0.7F, false, new f.a.b.d.f.a_2() {
                            @Override
                            public void a(f.a.b.d.f.b_2 pTimerHandler) {
                                if (moving && !level.player.flying) {
                                    if (level.player.animationState != 0) {
                                        level.player.animationState = 18;
                                    }
                                    if (level.player.g0) {
                                        level.player.updateAnimation();
                                    }
                                }
                            }
                        }));
                        // Shooting needs weaponType 2 and no earlier shot in this touch.
                        if (level.player.weaponType == 2 && ready) {
                            ready = false;
                            // The first bullet whose body is inactive is used, and the loop breaks
                            // after it, so one bullet fires. If every body is active, nothing
                            // fires, yet ready stays false until release.
                            for (int i = 0; i < level.bullets.size(); i++){
                                Body bbody = level.bullets.get(i).body;
                                if (bbody.isActive()) continue;
                                final Player oplayer = level.player;
                                // The shot animation plays only when the player is not flying or
                                // has exactly one foot contact; the sound and the bullet fire
                                // either way.
                                if (!oplayer.flying || oplayer.footContacts == 1) {
                                    // The previous e0 is saved so ShotAnimationCallback can get it
                                    // back after 0.16 s.
                                    int oldState = oplayer.e0;
                                    oplayer.g0 = false;
                                    if (oplayer.weaponType == 2) {
                                        oplayer.e0 = 21;
                                    } else {
                                        oplayer.e0 = 10;
                                    }
                                    oplayer.a(new f.a.b.d.f.b_2(0.16F, false, new ShotAnimationCallback(oplayer, oldState)));
                                }
                                f.a.a.f.a_2 asound = level.game.shotSound;
                                if (asound != null) {
                                    asound.e();
                                }
                                final BulletActor mbActivate = level.bullets.get(i);
                                mbActivate.c = true;
                                bbody.setActive(true);
                                mbActivate.c(0.8F);
                                // shotSpeed is both the spawn offset in pixels and the velocity in
                                // m/s. For example, player x 320 with offset 25 spawns at 345/32 ≈
                                // 10.8 m and moves at 25 m/s. When player c0 is set, both become
                                // -25 and the sprite is flipped.
                                float shotSpeed = 25.0F;
                                mbActivate.c(false);
                                if (level.player.c0) {
                                    shotSpeed = -25.0F;
                                    mbActivate.c(true);
                                }
                                f.a.c.a_2 playerEntity = level.player;
                                // pixels to Box2D meters
                                bbody.setTransform((playerEntity.o_2 + shotSpeed) / 32.0F, playerEntity.p / 32.0F, 0.0F);
                                mbActivate.armed = true;
                                mbActivate.speed = shotSpeed;
                                mbActivate.g0 = false;
                                mbActivate.e0 = 0;
                                bbody.setLinearVelocity(shotSpeed, 0.0F);
                                // The level's bullet count is lowered by one for each bullet
                                // fired.
                                LevelScene.changeBulletCount(level, -1);
                                break;
                            }
                        }
                    }
                } else {
                    // Only a change into the right half, from no half or from the left, is
                    // handled.
                    if (phase == 1 || phase == 0) {
                        // With jumpDisabled set, the whole right-half action is skipped, including
                        // the switch frames and the phase change.
                        if (!level.player.jumpDisabled) {
                            level.jumpSwitch.e0 = 1;
                            level.fireSwitch.e0 = 0;
                            phase = 2;
                            moving = false;
                            a(new f.a.b.d.f.b_2(3.5F, false, new f.a.b.d.f.a_2() {
                                @Override
                                public void a(f.a.b.d.f.b_2 pTimerHandler) {
                                    if (!moving) {
                                        if (level.player.animationState != 0) {
                                            level.player.animationState = 11;
                                        }
                                        if (level.player.g0) {
                                            level.player.updateAnimation();
                                        }
                                        moving = true;
                                    }
                                }
                            }));
                            // caps the upward speed once the jump is high enough
                            a(new f.a.b.d.f.b_2(0.01F, true, new f.a.b.d.f.a_2() {
                                @Override
                                public void a(f.a.b.d.f.b_2 pTimerHandler) {
                                    // Every 0.01 s, while the player is jumping, not flying or
                                    // boosted, rising faster than 3 m/s and less than 163 px above
                                    // jumpStartY, the vertical velocity is set back to
                                    // jumpVelocity. Example: a start of 200 and a y of 300 (100 <
                                    // 163) resets the velocity; at 370 (170) it no longer does.
                                    if (!level.player.flying && !level.player.jumpDisabled && !level.player.boosted && level.player.jumping && level.player.p - level.player.jumpStartY < 163.0F && level.player.body.getLinearVelocity().y > 3.0F) {
                                        level.player.body.setLinearVelocity(new Vector2(level.player.body.getLinearVelocity().x, level.player.jumpVelocity));
                                    }
                                }
                            }));
                            // While flying, a sparkle is placed a third of the player's width
                            // ahead of the facing side and raised by the player's height v.
                            // Example: x 320 and a width of 90 give 350, or 290 when c0 is set.
                            if (level.player.flying) {
                                float sparkleOffsetX = level.player.u / 3.0F;
                                float sparkleOffsetY = level.player.v;
                                float sparkleX = level.player.o_2;
                                float sparkleY = level.player.p;
                                sparkleX = level.player.c0 ? sparkleX - sparkleOffsetX : sparkleX + sparkleOffsetX;
                                sparkleY += sparkleOffsetY;
                                float startY = sparkleY;
                                f.a.c.h.d_2 sparkle = new f.a.c.h.d_2(sparkleX, sparkleY, Game.instance.sparkleRegion, Game.instance.vbo);
                                sparkle.d = true;
                                // The sparkle rises 600 px over 2 s, and SparkleFinishListener
                                // receives it and the player.
                                sparkle.a(new f.a.c.d.l(2.0F, startY, 600.0F + startY, new SparkleFinishListener(level.player, sparkle)));
                                sparkle.c(0.9F);
                                Game.instance.gameScene.c(sparkle);
                                // A flight boost sets the vertical speed straight to 17 m/s,
                                // without using jumpVelocity.
                                level.player.body.setLinearVelocity(new Vector2(level.player.body.getLinearVelocity().x, 17));
                                level.player.startFlying();
                                f.a.a.f.a_2 sound = Game.instance.balloonSound;
                                if (sound != null) {
                                    sound.e();
                                }
                            } else if (level.player.footContacts < 1 && level.player.jumpCount > 0L) {
                                level.player.jumping = false;
                            } else if (level.player.jumpCount == 0L && level.player.footContacts > 0 && level.player.health > 0) {
                                level.player.jumpStartY = level.player.p;
                                level.player.inAir = true;
                                level.player.body.setLinearVelocity(new Vector2(level.player.body.getLinearVelocity().x, level.player.jumpVelocity));
                                level.player.jumpCount++;
                                level.player.jumping = true;
                                f.a.a.f.a_2 sound = Game.instance.jumpSound;
                                if (sound != null) {
                                    sound.e();
                                }
                            }
                        }
                    }
                }
        }

        // Every touch on this area is reported as handled.
        return true;
    }
}

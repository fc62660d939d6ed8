/*
 * init reads the prefs, picks the music, and creates the GameWorld with a foot-counting contact
 * listener. It then parses and builds the level and adds the HUD, the camera bounds, a one-second
 * countdown timer and an update handler that calls play() only while state.locked is clear.
 * onEnter unlocks play, while reachGoal and gameOver lock it again, stop the time loop and block
 * pausing. reset() tears everything down when the scene is disposed. The static helpers take the
 * level as an argument so its objects can change coins, bullets and lives and refresh the HUD text
 * in one step.
 */
package app.game.level;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.game.core.Game;
import app.game.core.StoreManager;
import app.game.enemy.Enemy;
import app.game.enemy.LevelEndListener;
import app.game.enemy.LevelEndTask;
import app.game.entities.Player;
import app.menus.LevelScreen;
import app.screens.BaseScene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.superjungleword.jungleworldadventure.castle.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A level built from assets level/<n>.txt (level/bonus<n>.txt for a bonus level): one object a
 * line, "type x y [width height] [number]", # starts a comment. This class makes "level" (0 0
 * width height time-limit), ground, player, coin, goal, lever (number 1: prisoner branch, 2: with
 * flight) and exit (where a lever leads); every other type goes to createObject. Play runs from
 * onEnter until the goal or game over; the HUD holds the controls and counters.
 */
public class LevelScene extends BaseScene {
    // collision categories
    public static final short GROUND = 1, PLAYER = 2, BULLET = 4, ENEMY = 8;
    /**
     * Enemies and bullets collide with ground only; contact with the player is tested by overlap
     * in updateObjects, not by the physics.
     */
    public static FixtureDef enemyFixtureDef = fixtureDef(1, 0.5f, 0, ENEMY, GROUND);
    public static FixtureDef bulletFixtureDef = fixtureDef(1, 0, 0.6f, BULLET, GROUND);
    /**
     * Ground's mask of -1 becomes all sixteen bits after the short cast in fixtureDef, so ground
     * blocks every category.
     */
    public static FixtureDef groundFixtureDef = fixtureDef(0, 0.5f, 0, GROUND, -1);
    // runningTimeSound loops from this many seconds left
    public static final int LAST_SECONDS = 10;

    // no field initialisers: BaseScene runs init() before them
    public int levelNumber;
    public GameWorld world;
    public Player player;
    public f.a.a.e.a_2 music;
    public List<PlatformSprite> bullets;
    public int bulletCount;
    public List<Enemy> enemies;
    // coins is the player's whole purse (play_games coinsCollectedGP), saved back at the level end
    public int coins, score, targetScore, enemiesKilled, blocksDestroyed, hiddenBlocks;
    public boolean levelCompleted, finished;
    // counts timeLeft down once a second
    public f.a.b.d.f.b_2 timer;
    public int timeLeft;
    public LevelScreen resultsPresenter;
    public float launchForce, launchMinX, launchMaxX;
    public float levelWidth, levelHeight, startX, startY;
    public boolean leverReachable, prisonerLever, hasFlightLever;
    public f.a.c.h.d_2 lever;
    public float prisonerX, playerX, playerY, bridgeX, bridgeY;
    public boolean effectsEnabled;
    public State state;
    public Random random;
    public f.a.a.f.a_2 sfxThud, sfxLand, sfxRise, sfxSlide;
    public f.a.b.c.b.a_2 controls;
    public f.a.c.h.e_2 leftSwitch, rightSwitch, jumpSwitch, fireSwitch;
    public BackButton backButton;
    public f.a.c.i.b_2 coinsText, scoreText, bulletsText, livesText, timeText;
    public f.a.c.h.a_2 goal;
    public List<CoinPickup> coinPickups;

    /**
     * Shared with the update handler, which runs play() only while locked is false.
     */
    public static class State {
        // true until play starts and after it ends
        public boolean locked;
    }

    /** Handed to the goal's LevelEndListener; bossNumber 1-8 on every tenth level, else 0. */
    public static class LevelEndCallback implements LevelEndTask {
        public final LevelScene scene;
        public final int bossNumber;
        // set once the results show
        public boolean ready;

        public LevelEndCallback(LevelScene scene, int bossNumber) {
            this.scene = scene;
            this.bossNumber = bossNumber;
        }
    }

    /**
     * mask is an int so callers can pass -1; the cast keeps only its low sixteen bits.
     */
    public static FixtureDef fixtureDef(float density, float friction, float restitution, short category, int mask) {
        FixtureDef def = new FixtureDef();
        def.density = density;
        def.friction = friction;
        def.restitution = restitution;
        def.filter.categoryBits = category;
        def.filter.maskBits = (short) mask;
        return def;
    }

    @Override
    public void init() {
        levelNumber = game.selectedLevel;
        state = new State();
        state.locked = true;
        random = new Random();
        game.paused = false;
        game.pauseBlocked = false;
        // Any positive saved effects volume counts as on, and with no saved value it defaults to
        // 1.
        effectsEnabled = activity.getSharedPreferences("sound", Context.MODE_PRIVATE).getFloat("sound_effects", 1) > 0;
        sfxThud = game.boss2GroundSound;
        sfxLand = game.fallingBlockSound;
        sfxRise = game.mushroomAppearSound;
        sfxSlide = game.slidingBounceSound;
        // The purse starts from the saved balance, so coins gathered in this level add to it.
        coins = activity.getSharedPreferences("play_games", Context.MODE_PRIVATE).getInt("coinsCollectedGP", 0);
        // With no saved count the player starts with 10 bullets.
        bulletCount = activity.getSharedPreferences("levels", Context.MODE_PRIVATE).getInt("bullets", 10);
        enemies = new ArrayList<>();
        bullets = new ArrayList<>();
        coinPickups = new ArrayList<>();
        resultsPresenter = new LevelScreen(vbo);
        if (game.bonusLevel) {
            // Bonus music rotates every ten levels: level 25 gives 25 / 10 % 4 = 2, the
            // underground track.
            music = new f.a.a.e.a_2[] {game.cloudsBonusMusic, game.waterBonusMusic, game.undergroundBonusMusic,
                    game.starBonusMusic}[levelNumber / 10 % 4];
        } else {
            // Level 80 has its own track, and any other multiple of 10 gets the castle track.
            music = levelNumber == 80 ? game.bossMusic : levelNumber % 10 == 0 ? game.castleMusic : game.world1Music;
        }
        // The world must exist before build, because build puts bodies into it.
        world = new GameWorld(this);
        a(world);
        // The listener keeps player.footContacts up to date; play() uses it to tell whether the
        // player is standing.
        world.d.setContactListener(new ContactListener() {
            @Override
            public void beginContact(Contact contact) {
                countFoot(contact, 1);
            }

            @Override
            public void endContact(Contact contact) {
                countFoot(contact, -1);
            }
        });
        // Screen size and 300 s are defaults that a level line in the file overrides during build.
        levelWidth = game.width;
        levelHeight = game.height;
        timeLeft = 300;
        build(read());
        // Set after build so that launchMaxX takes the width read from the file.
        launchForce = 25;
        launchMaxX = levelWidth;
        // buildControls needs the Player and the lever, so it must follow build.
        buildControls();
        camera.setBounds(0, 0, levelWidth, levelHeight);
        camera.setBoundsEnabled(true);
        camera.i = player;
        camera.b(player.o_2, player.p);
        // Fires every second; countDown itself does nothing while the clock is stopped or the
        // level has finished.
        timer = new f.a.b.d.f.b_2(1, true, new f.a.b.d.f.a_2() {
            @Override
            public void a(f.a.b.d.f.b_2 handler) {
                countDown();
            }
        });
        a(timer);
        // Runs on every update of the scene; while the level is locked, play() and with it the
        // coin and enemy checks are skipped.
        a(new f.a.b.d.c_2() {
            @Override
            public void f(float delta) {
                if (!state.locked) {
                    play();
                }
            }

            @Override
            public void c() {
            }
        });
    }

    /** The level file's lines as map records. */
    private List<f.a.d.b.d_2> read() {
        // Bonus level 3 reads level/bonus3.txt, and a missing file ends in an
        // IllegalStateException naming it.
        String file = "level/" + (game.bonusLevel ? "bonus" : "") + levelNumber + ".txt";
        List<f.a.d.b.d_2> records = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(activity.getAssets().open(file)))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                // A blank line splits into one field and is dropped by the same length test that
                // drops # lines.
                String[] s = line.trim().split("\\s+");
                if (s.length < 3 || s[0].startsWith("#")) {
                    continue;
                }
                // Only n[1..5] receive numbers, so a line carries at most six fields.
                float[] n = new float[6];
                for (int i = 1; i < s.length; i++) {
                    n[i] = Float.parseFloat(s[i]);
                }
                // With four fields, the fourth is the number. With five or six, fields three and
                // four are width and height and the sixth is the number, or 0 if absent. So "lever
                // 300 64 2" gives number 2, and "level 0 0 6400 720 300" gives width 6400, height
                // 720 and number 300.
                boolean sized = s.length >= 5;
                records.add(new f.a.d.b.d_2(s[0], n[1], n[2], sized ? n[3] : 0, sized ? n[4] : 0,
                        (int) (s.length == 4 ? n[3] : n[5])));
            }
        } catch (IOException e) {
            throw new IllegalStateException(file, e);
        }
        return records;
    }

    private void build(List<f.a.d.b.d_2> records) {
        // The player line is found first so the Player exists before the lever line and
        // createObject need it. With no player line the player starts at 0, 0.
        for (f.a.d.b.d_2 o : records) {
            if (o.type.equals("player")) {
                startX = o.a_6;
                startY = o.y;
            }
        }
        player = new Player(this, startX, startY, game.playerRegion, vbo, world);
        // Weapon 2 only while bullets are in hand, the same rule changeBulletCount keeps.
        player.weaponType = bulletCount > 0 ? 2 : 0;
        world.player = player;
        // every coin and every life left at the end
        targetScore = 1500;
        for (f.a.d.b.d_2 o : records) {
            switch (o.type) {
                case "player":
                    break;
                case "level":
                    levelWidth = o.c;
                    // A level is never shorter than the screen.
                    levelHeight = Math.max(o.height, game.height);
                    // The level line's number is the time limit in seconds and replaces the
                    // default 300.
                    timeLeft = o.number;
                    break;
                case "ground":
                    c(solid(new f.a.c.h.d_2(o.a_6, o.y, o.c, o.height, game.groundRegion, vbo)));
                    break;
                case "coin":
                    CoinPickup coin = new CoinPickup(world, o.a_6, o.y, game.coinRegion, vbo, world, null);
                    coinPickups.add(coin);
                    c(coin);
                    targetScore += 250;
                    break;
                case "goal":
                    goal = new f.a.c.h.a_2(o.a_6, o.y, game.goalRegion, vbo);
                    c(goal);
                    break;
                case "lever":
                    lever = new f.a.c.h.d_2(o.a_6, o.y, game.leverRegion, vbo);
                    c(solid(lever));
                    playerX = o.a_6;
                    // Half of the lever's v plus half of the player's v above the lever: a lever v
                    // of 64 and a player v of 96 put the player at o.y + 80.
                    playerY = o.y + (lever.v + player.v) / 2;
                    // Number 0 is a plain lever, 1 is a prisoner lever, and 2 is a prisoner lever
                    // with flight.
                    prisonerLever = o.number >= 1;
                    hasFlightLever = o.number == 2;
                    break;
                case "exit":
                    bridgeX = o.a_6;
                    // The exit's x serves both as the bridge position and as the prisoner's x.
                    prisonerX = o.a_6;
                    bridgeY = o.y;
                    break;
                default:
                    createObject(o);
            }
        }
        c(player);
        // Three pooled bullets wait below the level at y -100; shoot() only counts the ones that
        // are armed and have active bodies.
        for (int i = 0; i < 3; i++) {
            PlatformSprite bullet = new PlatformSprite(this, 0, -100, game.playerBulletRegion, vbo, world, bulletFixtureDef);
            bullets.add(bullet);
            c(bullet);
        }
    }

    /** A static body tagged "ground" under the sprite. */
    private f.a.c.h.d_2 solid(f.a.c.h.d_2 sprite) {
        a.b.k.g_2.a(world, sprite, BodyDef.BodyType.StaticBody, groundFixtureDef).setUserData("ground");
        return sprite;
    }

    /** The HUD: left/right area, fire/jump area, their switches, back (and lever) button, counters. */
    private void buildControls() {
        controls = new f.a.b.c.b.a_2();
        controls.c(true);
        SideSwitchArea sides = new SideSwitchArea(this, 200, 110, 400, 220, vbo);
        MoveTriggerArea actions = new MoveTriggerArea(this, 1000, 110, 400, 220, vbo);
        sides.a(0f);
        actions.a(0f);
        area(sides);
        area(actions);
        leftSwitch = hudSprite(100, 100, game.leftSwitchRegion);
        rightSwitch = hudSprite(300, 100, game.rightSwitchRegion);
        fireSwitch = hudSprite(900, 100, game.fireSwitchRegion);
        jumpSwitch = hudSprite(1100, 100, game.jumpSwitchRegion);
        backButton = new BackButton(this, 1140, 650, game.backButtonRegion, vbo);
        area(backButton);
        // The lever button exists only when the level file had a lever line.
        if (lever != null) {
            area(new LeverButton(this, 1100, 300, game.leverButtonRegion, vbo));
        }
        coinsText = hudText(150, 670);
        scoreText = hudText(450, 670);
        timeText = hudText(800, 670);
        bulletsText = hudText(150, 620);
        livesText = hudText(450, 620);
        // These calls fill in each counter's first text; changeBulletCount with 0 also sets the
        // weapon from the bullet count.
        refreshCoins();
        addScore(0);
        changeBulletCount(this, 0);
        livesText.a("Lives " + player.lives);
        timeText.a("Time " + timeLeft);
        camera.a(controls);
    }

    private void area(f.a.c.a_2 area) {
        controls.c(area);
        controls.c0.add(area);
    }

    private f.a.c.h.e_2 hudSprite(float x, float y, f.a.f.c.j.c_2 region) {
        f.a.c.h.e_2 sprite = new f.a.c.h.e_2(x, y, region, vbo);
        controls.c(sprite);
        return sprite;
    }

    private f.a.c.i.b_2 hudText(float x, float y) {
        f.a.c.i.b_2 text = new f.a.c.i.b_2(x, y, game.smallFont, "", vbo);
        controls.c(text);
        return text;
    }

    /** Keeps player.footContacts: the player's foot sensor against bodies tagged "ground". */
    private void countFoot(Contact contact, int change) {
        // Either fixture may be the foot, so both orders are tested.
        Fixture one = contact.getFixtureA(), other = contact.getFixtureB();
        if ("foot".equals(one.getUserData()) && "ground".equals(other.getBody().getUserData())
                || "foot".equals(other.getUserData()) && "ground".equals(one.getBody().getUserData())) {
            // One count per ground body touched, so standing across two ground bodies gives 2.
            // Box2D pairs every begin with an end, so the count returns to 0 once the player is in
            // the air.
            player.footContacts += change;
        }
    }

    /** One frame of play. */
    private void play() {
        // Coins are checked first, then the rest of the scene's children through updateObjects.
        for (CoinPickup coin : coinPickups) {
            coin.onHit();
        }
        updateObjects();
        // The player must be standing, higher than the lever, and within half its u across: a
        // lever at x 500 with u 64 accepts player x strictly between 468 and 532.
        leverReachable = lever != null && player.footContacts > 0 && player.p > lever.p
                && Math.abs(player.o_2 - lever.o_2) < lever.u / 2;
        // A dead player means a game over is under way, so the goal and falls are no longer
        // checked.
        if (player.dead) {
            return;
        }
        if (goal != null && player.d(goal)) {
            reachGoal();
        } else if (player.p < -player.v) {
            // fell out of the level
            if (player.lives == 0) {
                // With no lives left, this fall ends the game without the death jump.
                gameOver(false, false);
            } else {
                loseLife(this);
                // Body positions are in pixels / 32, so a start at 320, 64 becomes 10, 2.
                player.body.setTransform(startX / 32, startY / 32, 0);
                player.body.setLinearVelocity(0, 0);
                player.respawn();
            }
        }
    }

    private void countDown() {
        // Ticks that arrive while the clock is stopped are lost, not stored up.
        if (!world.timerRunning || finished) {
            return;
        }
        timeLeft--;
        timeText.a("Time " + timeLeft);
        // Only the tick landing exactly on 10 starts the loop; loopSoundEnabled records that for
        // stopLoopSound and for the pause.
        if (timeLeft == LAST_SECONDS && game.runningTimeSound != null) {
            game.runningTimeSound.setLooping(true);
            game.runningTimeSound.e();
            game.loopSoundEnabled = true;
        }
        // Running out of time is a game over with the death jump, and TIME UP is shown.
        if (timeLeft <= 0) {
            gameOver(true, true);
        }
    }

    private void stopLoopSound() {
        // Guarded by the flag, so any ending can call this whether or not the loop began, and a
        // second call does nothing.
        if (game.loopSoundEnabled) {
            game.runningTimeSound.setLooping(false);
            game.runningTimeSound.stop();
            game.loopSoundEnabled = false;
        }
    }

    /** Ends play and lowers the flag; its LevelEndListener does the rest. */
    private void reachGoal() {
        // Play is locked at once so that the next frame's play() cannot reach the goal a second
        // time.
        state.locked = true;
        world.playing = false;
        world.timerRunning = false;
        game.pauseBlocked = true;
        stopLoopSound();
        player.stopMoving();
        player.controlLocked = true;
        player.jumpDisabled = true;
        if (music != null) {
            music.c();
        }
        if (game.flagDownSound != null) {
            game.flagDownSound.e();
        }
        // Non-bonus levels divisible by 10 carry a boss number: level 30 gives 3, while level 35
        // and any bonus level give 0.
        int bossNumber = !game.bonusLevel && levelNumber % 10 == 0 ? levelNumber / 10 : 0;
        // The flag's frames play once, and LevelEndCallback carries the level and the boss number
        // to the listener.
        goal.a(new long[] {250, 250, 250, 250}, false, new LevelEndListener(new LevelEndCallback(this, bossNumber)));
    }

    /**
     * Ends play: the game-over sound, then after 3 s the level select on this level's world. A
     * death jump throws the player up and out through the floor; timeUp shows on the time counter.
     */
    public void gameOver(boolean deathJump, boolean timeUp) {
        // Only the first call acts; any later call finds player.dead already set.
        if (player.dead) {
            return;
        }
        state.locked = true;
        world.playing = false;
        world.timerRunning = false;
        game.pauseBlocked = true;
        stopLoopSound();
        if (music != null) {
            music.c();
        }
        if (game.gameOverSound != null) {
            game.gameOverSound.e();
        }
        player.stopMoving();
        // Setting dead stops play() and touch() from acting on this player again.
        player.dead = true;
        player.dying = true;
        player.health = 0;
        player.weaponType = 0;
        player.e(20);
        if (deathJump) {
            // The camera stops following, so the player can leave the screen.
            camera.i = null;
            for (Fixture fixture : player.body.getFixtureList()) {
                Filter filter = fixture.getFilterData();
                // A mask of 0 lets the player fall through ground and enemies alike after the
                // upward push.
                filter.maskBits = 0;
                fixture.setFilterData(filter);
            }
            player.body.setLinearVelocity(0, 15);
        }
        if (timeUp) {
            timeText.a("TIME UP");
        }
        a(new f.a.b.d.f.b_2(3, false, new f.a.b.d.f.a_2() {
            @Override
            public void a(f.a.b.d.f.b_2 handler) {
                // Worlds are 20 levels each: level 20 reopens world 0, and level 21 reopens world
                // 1.
                game.resumeWorld = (levelNumber - 1) / 20;
                StoreManager.instance.loadScene(game.engine);
            }
        }));
    }

    public void addScore(int points) {
        // Also refreshes the score text, so addScore(0) just redraws it.
        score += points;
        scoreText.a(activity.getString(R.string.score) + " " + score);
    }

    public void refreshCoins() {
        coinsText.a(activity.getString(R.string.coins) + " " + coins);
    }

    public static void awardBonus(LevelScene level, int bonus) {
        level.coins += bonus;
        level.refreshCoins();
    }

    /** Shooting needs bullets: weapon 2 while any are left. */
    public static void changeBulletCount(LevelScene level, int change) {
        // Clamped at 0: 1 bullet and a change of -3 leave 0 bullets and weapon 0.
        level.bulletCount = Math.max(0, level.bulletCount + change);
        level.player.weaponType = level.bulletCount > 0 ? 2 : 0;
        level.bulletsText.a("Bullets " + level.bulletCount);
    }

    public static void loseLife(LevelScene level) {
        // There is no floor here; play() and touch() only call this while lives is above 0.
        level.player.lives--;
        level.livesText.a("Lives " + level.player.lives);
        if (level.game.playerDecreaseSound != null) {
            level.game.playerDecreaseSound.e();
        }
    }

    /** A pause menu as child scene pauses the level, its music and the running-time loop. */
    @Override
    public void a(f.a.c.f.e_2 child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        super.a(child, modalDraw, modalUpdate, modalTouch);
        // Other child scenes leave game.paused and the sounds alone.
        if (child instanceof PauseMenuScene) {
            game.paused = true;
            if (music != null) {
                music.c();
            }
            if (game.loopSoundEnabled) {
                // The loop is paused rather than stopped, so loopSoundEnabled stays set.
                game.runningTimeSound.c().pause(game.runningTimeSound.f);
            }
        }
    }

    /** After the activity resumes, a pause menu it opened keeps the music paused. */
    public void resume() {
        // Within this class only init and reset clear game.paused.
        if (game.paused && music != null) {
            music.c();
        }
    }

    /** Tears the level down: sounds stop, the camera is the menus' again, no level runs. */
    public void reset() {
        state.locked = true;
        world.playing = false;
        world.timerRunning = false;
        stopLoopSound();
        if (music != null) {
            music.c();
            music.a(0);
        }
        // The HUD is detached only while it is still this level's, so another scene's HUD
        // survives.
        if (camera.h == controls) {
            camera.a((f.a.b.c.b.a_2) null);
        }
        camera.i = null;
        camera.setBoundsEnabled(false);
        camera.a(0, 0, game.width, game.height);
        // Clearing these leaves no reference to this level for other code to reach after disposal.
        game.levelScene = null;
        Game.currentLevel = null;
        game.gameScene = null;
        game.session.started = false;
        game.paused = false;
        game.pauseBlocked = false;
    }

    @Override
    public void disposeScene() {
        reset();
        super.disposeScene();
    }

    @Override
    public void onEnter() {
        // Play and the clock start only when the scene is entered, not when it is built.
        state.locked = false;
        world.playing = true;
        world.timerRunning = true;
        if (music != null) {
            music.a(0);
            music.d();
        }
    }

    /** The back key opens the pause menu as the back button does. */
    @Override
    public void onExit() {
        // Back is ignored while paused, after the goal or a game over, and before play starts.
        if (!game.paused && !game.pauseBlocked && !state.locked) {
            // A made-up ACTION_UP at 0, 0 goes through the same handler as a real tap on the back
            // button.
            backButton.a(f.a.e.b.a_2.obtain(0, 0, MotionEvent.ACTION_UP), 0, 0);
        }
    }

    @Override
    public void onKeyEvent(int keyCode, KeyEvent event) {
    }

    @Override
    public StoreManager.SceneType getSceneType() {
        return StoreManager.SceneType.SCENE_GAME;
    }

    // level objects
    public enum Decision { ATTACK_SHORT_RANGE, ATTACK_LONG_RANGE, IGNORE }

    /** The level's ProximityTrap. */
    public class SceneTrap extends app.game.enemy.ProximityTrap {
        public SceneTrap(float x, float y, f.a.f.c.j.c_2 region) {
            super(x, y, region, LevelScene.this.vbo, LevelScene.this.camera);
        }

        /**
         * Lets the trap reach the level that built it.
         */
        public LevelScene getScene() {
            return LevelScene.this;
        }
    }

    /**
     * The object of a level-file line of any other type. number: shooter = its count, platform = direction
     * (0 across, 1 up; width = range in tiles), bonus = seconds on screen; soundA / soundB (the bonus sound)
     * and timestop (the clock stops) act number seconds into the level. blocks: five wrapping blocks over width.
     */
    public void createObject(f.a.d.b.d_2 o) {
        final float x = o.a_6, y = o.y;
        BodyDef.BodyType still = BodyDef.BodyType.StaticBody, kinematic = BodyDef.BodyType.KinematicBody,
                dynamic = BodyDef.BodyType.DynamicBody;
        // An enemy is tracked in the enemies list as well as attached; every other object is only
        // attached.
        Enemy enemy = null;
        f.a.c.a_2 object = null;
        switch (o.type) {
            case "walker":
                enemy = new app.game.entities.enemy.Walker(this, x, y, game.walkerRegion, vbo, world, enemyFixtureDef);
                break;
            case "charger":
                enemy = new app.game.enemy.ChargingEnemy(x, y, game.chargerRegion, vbo, 1, world, still, enemyFixtureDef,
                        camera, this) {};
                break;
            case "chaser":
                enemy = new app.game.enemy.ChaserEnemy(x, y, game.bulletRegion, vbo, 1, world, kinematic, enemyFixtureDef,
                        camera) {};
                break;
            case "hopper":
                enemy = new app.game.enemy.ChasingHazard(x, y, game.hopperRegion, vbo, 1, world, dynamic, enemyFixtureDef,
                        camera, this) {};
                break;
            case "fallingblock":
                // light (mass 1), so the push down moves it fast; it falls once the camera is close
                enemy = new app.game.enemy.FallingBlock(x, y, game.fallingBlockRegion, vbo, 1, world, dynamic,
                        fixtureDef(0, 0.5f, 0, ENEMY, GROUND), camera, (short) -1, GROUND) {};
                enemy.activationDistance = 150;
                break;
            case "flipper":
                enemy = new app.game.enemy.FlipperEnemy(x, y, game.flipperRegion, vbo, 1, world, dynamic,
                        fixtureDef(1, 0, 0, ENEMY, GROUND), (short) (GROUND | ENEMY), ENEMY, camera) {};
                break;
            case "jumper":
                enemy = new app.game.enemy.JumpingHazard(x, y, game.jumperRegion, vbo, 1, world, dynamic, enemyFixtureDef,
                        camera) {};
                break;
            case "lift":
                enemy = new app.game.enemy.LiftPlatform(x, y, game.liftRegion, vbo, 1, world, kinematic, groundFixtureDef,
                        camera) {};
                // The "ground" tag makes the lift count as footing in countFoot and keeps touch()
                // from treating it as a foe.
                enemy.body.setUserData("ground");
                break;
            case "spinner":
                enemy = new app.game.enemy.SettlingSpike(x, y, game.spinnerRegion, vbo, 1, world, still, enemyFixtureDef,
                        camera) {};
                // Not stompable, so touch() hurts the player even when the player comes from
                // above.
                enemy.stompable = false;
                break;
            case "slider":
                enemy = new app.game.enemy.SlidingSpike(x, y, game.sliderRegion, vbo, 1, world, kinematic, enemyFixtureDef,
                        camera) {};
                enemy.stompable = false;
                break;
            case "slidetrap":
                enemy = new app.game.enemy.SlidingTrap(x, y, game.slideTrapRegion, vbo, 1, world, kinematic, enemyFixtureDef,
                        camera) {};
                break;
            case "shooter":
                enemy = new ShooterEnemy(this, x, y, game.shooterRegion, vbo, 1, world, still, groundFixtureDef, camera,
                        o.number, player, this);
                break;
            case "leaper":
                object = new SceneTrap(x, y, game.leaperRegion);
                break;
            case "platform":
                object = new app.game.entities.ActivatedPlatform(x, y, game.platformRegion, vbo, world, kinematic,
                        groundFixtureDef, camera, o.number, player, o.c, levelNumber) {
                    // The platform's x at the previous step, so each step moves a rider by just
                    // that step's travel.
                    float lastX = o_2;

                    /** A player standing on it rides along sideways. */
                    @Override
                    public void step() {
                        // The player rides when the gap between the two o_2 is under half of u +
                        // player.u, and player.p - player.v / 2 is within 4 of p + v / 2. For
                        // example, a platform at p 200 with v 32 and a player at p 248 with v 64
                        // give 216 against 216.
                        if (Math.abs(player.o_2 - o_2) < (u + player.u) / 2 && Math.abs(player.p - player.v / 2 - p - v / 2) < 4) {
                            // Shifts the player by the platform's travel, converted to body units
                            // of 32 px: a 3 px step moves the rider 3 px and clears any rotation.
                            player.body.setTransform((player.o_2 + o_2 - lastX) / 32, player.p / 32, 0);
                        }
                        lastX = o_2;
                    }
                };
                break;
            case "blocks":
                for (f.a.c.a_2 block : new app.game.entities.BlockFactory().createBlocks(o, game.platformRegion, vbo, world,
                        groundFixtureDef, camera, player, levelNumber)) {
                    c(block);
                }
                // The blocks are attached one by one here, so nothing is left for the attach
                // below.
                return;
            case "follower":
                // a body a little lower than the sprite, so a player on it overlaps the sprite
                final com.badlogic.gdx.physics.box2d.Body floor = a.b.k.g_2.a(world, x, y, game.followerRegion.getWidth(),
                        game.followerRegion.getHeight() - 6, still, groundFixtureDef);
                floor.setUserData("ground");
                object = new app.game.entities.FollowingObject(new app.game.entities.SuperRectangle(), x, y,
                        game.followerRegion, vbo, player) {
                    @Override
                    public void g(float seconds) {
                        super.g(seconds);
                        // The floor body copies the sprite's position every update, so it tracks
                        // whatever moves the sprite.
                        floor.setTransform(o_2 / 32, p / 32, 0);
                    }
                };
                object.a(new f.a.c.d.i(new f.a.c.d.r(new f.a.c.d.k(3, x, x + 300, f.a.h.i.j.e_2.a()),
                        new f.a.c.d.k(3, x + 300, x, f.a.h.i.j.e_2.a()))));
                break;
            case "pendulum":
                // with no density a body cannot turn
                object = new LevelPendulum(this, x, y, game.platformRegion, vbo, world, dynamic,
                        fixtureDef(1, 0.5f, 0, GROUND, -1), 0, levelNumber);
                break;
            case "trampoline":
                object = new LevelProximityTrigger(this, x, y, game.trampolineRegion, vbo);
                break;
            case "spawntrigger":
                // The launcher sprite is the one the SpawnPoint wraps, and the handler is added to
                // it.
                object = launcher(x, y);
                object.a(new SpawnTrigger(new SpawnPoint(this, (f.a.c.h.d_2) object)));
                break;
            case "shoottrigger":
                object = launcher(x, y);
                object.a(new ShootTrigger(new SpawnPoint(this, (f.a.c.h.d_2) object)));
                break;
            case "delayedtrigger":
                // armed (a DelayedTrigger added) once its 1 s modifier has run
                object = launcher(x, y);
                object.a(new f.a.c.d.c_2(1, new ModifierStartListener(world, (f.a.c.h.d_2) object)));
                break;
            case "bonus":
                BonusPickup bonus = new BonusPickup(world, x, y, game.bonusRegion, vbo, world, null);
                bonus.time = o.number;
                object = bonus;
                break;
            case "target":
                // A sensor in the ground category with mask 0, so its body collides with nothing.
                FixtureDef sensor = fixtureDef(0, 0, 0, GROUND, 0);
                sensor.isSensor = true;
                object = new TargetSprite(world, x, y, game.targetRegion, vbo, world, sensor);
                break;
            case "hazard":
                object = new HazardSprite(world, x, y, game.hazardRegion, vbo);
                break;
            case "soundA":
                // One-shot timers with no entity of their own, hence the early return before
                // c(object).
                a(new f.a.b.d.f.b_2(o.number, false, new SoundTriggerA(world)));
                return;
            case "soundB":
                a(new f.a.b.d.f.b_2(o.number, false, new SoundTriggerB(world)));
                return;
            case "timestop":
                a(new f.a.b.d.f.b_2(o.number, false, new ResumeCallback(world)));
                return;
            default:
                // An unknown type stops the level build, with the type's name in the message.
                throw new IllegalStateException("unknown level object " + o.type);
        }
        // An enemy becomes the object, so both paths end in the same attach.
        if (enemy != null) {
            enemies.add(enemy);
            object = enemy;
        }
        c(object);
    }

    private f.a.c.h.d_2 launcher(float x, float y) {
        return new f.a.c.h.d_2(x, y, game.launcherRegion, vbo);
    }

    /**
     * Whether an enemy goes for the player: within 300 px across, or 600 px for a ranged one; an attack
     * under way reaches 100 px further.
     */
    public Decision decide(Player player, Enemy enemy, boolean attacking, boolean ranged) {
        // An attack under way subtracts 100, so a player 350 px away reads 250 and a short-range
        // attack keeps going. A fresh check at 350 px ignores a non-ranged enemy.
        float distance = Math.abs(player.o_2 - enemy.o_2) - (attacking ? 100 : 0);
        // A dead player is ignored whatever the distance.
        if (player.dead) {
            return Decision.IGNORE;
        }
        return distance < 300 ? Decision.ATTACK_SHORT_RANGE
                : ranged && distance < 600 ? Decision.ATTACK_LONG_RANGE : Decision.IGNORE;
    }

    /** Each frame of play: the items' hooks, then every enemy against the player and the player's bullets. */
    public void updateObjects() {
        // The else-if chain below gives each child only the first branch it matches.
        for (int i = 0; i < getChildCount(); i++) {
            f.a.c.a_2 child = getChildByIndex(i);
            // coins get onHit from the level's own loop
            if (child instanceof app.game.entities.pickup.Pickup && !(child instanceof CoinPickup)) {
                ((app.game.entities.pickup.Pickup) child).onHit();
            } else if (child instanceof app.entities.items.BaseSprite) {
                ((app.entities.items.BaseSprite) child).checkPlayerContact();
            } else if (child instanceof app.entities.items.BaseHazardSprite) {
                ((app.entities.items.BaseHazardSprite) child).checkPlayerContact();
            } else if (child instanceof Enemy && ((Enemy) child).active) {
                // Bullets are checked before the player's touch, so an enemy shot dead this frame
                // cannot hurt the player.
                shoot((Enemy) child);
                touch((Enemy) child);
            }
        }
    }

    /** A flying bullet on an enemy hits it from the bullet's side and is spent. */
    private void shoot(Enemy enemy) {
        for (PlatformSprite bullet : bullets) {
            // A bullet counts only while it is armed, has an active body and overlaps the enemy.
            // enemy.dead is rechecked for each bullet, so an enemy that has died takes no more
            // hits.
            if (!enemy.dead && bullet.armed && bullet.body.isActive() && bullet.d(enemy)) {
                // A bullet moving left (speed below 0) passes 1, and one moving right passes -1.
                enemy.hit(bullet.speed < 0 ? 1 : -1);
                bullet.reset();
                enemiesKilled++;
                addScore(100);
            }
        }
    }

    /**
     * The player on an enemy (not one that is ground): onHit(), then a stomp when it is interactive and
     * stompable and the player comes down onto it (a flipper is flipped, others killed), otherwise
     * the player is hurt.
     */
    private void touch(Enemy enemy) {
        // A "ground"-tagged enemy such as the lift is something to stand on, never a foe here.
        if (enemy.dead || "ground".equals(enemy.body.getUserData()) || player.dead || !player.d(enemy)) {
            return;
        }
        enemy.onHit();
        // onHit may have killed the enemy, which ends this contact.
        if (enemy.dead) {
            return;
        }
        // "From above" means the player's bottom, p - v / 2, is over the enemy's p: an enemy at p
        // 100 and a player at p 140 with v 64 give 108 > 100.
        if (enemy.interactive && enemy.stompable && player.p - player.v / 2 > enemy.p) {
            // A player rising through an enemy from above neither stomps it nor gets hurt.
            if (player.body.getLinearVelocity().y <= 0) {
                if (enemy.flippable) {
                    enemy.reset();
                } else {
                    enemy.kill();
                    enemiesKilled++;
                    addScore(100);
                }
                // A bounce of 12 upward, keeping the player's sideways speed.
                player.body.setLinearVelocity(player.body.getLinearVelocity().x, 12);
            }
        } else if (!player.stunned && !player.invincible) {
            // With no lives left, the game ends with the death jump.
            if (player.lives == 0) {
                gameOver(true, false);
            } else {
                loseLife(this);
                player.hurt(8);
            }
        }
    }
}

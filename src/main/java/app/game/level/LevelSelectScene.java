package app.game.level;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import app.game.core.Game;
import app.game.core.StoreManager;
import app.menus.MenuScene;
import app.screens.BaseScene;
import com.google.android.gms.games.Games;
import com.superjungleword.jungleworldadventure.castle.R;

/**
 * Each world of 20 levels gets one 1200-wide page laid out as 4 rows of 5. Everything sits on
 * levelLayer, so paging moves it all together.
 */
public class LevelSelectScene extends BaseScene {

    // ++++++++++++++++++++++{ INITIALIZATION }++++++++++++++++++++++ /

    public f.a.a.e.a_2 music;
    public f.a.c.h.c_2[] levelButtons;
    public f.a.c.h.d_2 worldSign;
    public SharedPreferences prefs;
    public int startWorldIndex;
    public f.a.c.a_2 rootLayer, levelLayer;
    public boolean unlockTriggered;
    public MenuScene optionsMenu;

    @Override
    public void init() {

        // Load IAB shared preferences for unlocked worlds.
        prefs = game.activity.getSharedPreferences("in_app_billing_prefs", 0);

        // Set the starting world count.
        startWorldIndex = 0;

        // inform game that we're inside the level-select menu
        game.inLevelSelect = true;

        // create a root layer which holds everything
        rootLayer = new f.a.c.a_2(0.0f, 0.0f, 0.0f, 0.0f);
        optionsMenu = new MenuScene(vbo, this, rootLayer);

        // world background image
        worldSign = new WorldBackdrop(this, 2475.0f, 352.0f,
                5000.0f, 720.0f, game.backgroundRegion, vbo);
        c(worldSign);

        // create a level layer which will move with the user gesture
        levelLayer = new f.a.c.a_2(0.0f, 0.0f, 0.0f, 0.0f);

        // add a previous page button for the world pages
        PrevPageButton btnPrev = new PrevPageButton(this, 120.0f,
                120.0f, game.arrowRegion, vbo);
        rootLayer.c(btnPrev);
        c0.add(btnPrev);

        // add a next page button for the world pages
        NextPageButton btnNext = new NextPageButton(this, 1080.0f,
                120.0f, game.nextRegion, vbo);
        rootLayer.c(btnNext);
        c0.add(btnNext);

        // get the shared preferences
        SharedPreferences preferences = Game.instance.activity.getSharedPreferences("levels", 0);

        // find the available levels
        int levels = Integer.parseInt(game.activity.getString(R.string.show_levels_count));
        // The page count rounds up. 45 levels give 45 / 20 = 2, plus one for the remainder, so 3
        // worlds.
        int count = levels / 20;
        if(levels % 20 > 0) {
            count++;
        }
        levelButtons = new f.a.c.h.c_2[count];

        // get the unlock all cheat
        boolean unlockCheat = game.activity.getString(R.string.unlock_all_levels).equals("true");

        int newUnlockCount = 0;

        // iterate the available worlds
        for(int world = 0; world < count; world++) {

            // show the previous world page
            if(world > 0) {
                // Page elements are offset by world * 1200, so world 2 starts at 2400.
                WorldMarker prev = new WorldMarker(this, 80.0f + (world *
                        1200), 370.0f, game.pageRegion, vbo);
                levelLayer.c(prev);
                c0.add(prev);
            }

            // show the next world page
            if(world < count - 1) {
                // The forward button appears on every page but the last, so paging cannot pass the
                // final world.
                PageSwipeButton next = new PageSwipeButton(this, 1120.0f + (world *
                        1200), 370.0f, game.pageRegion, vbo);
                next.c(true);
                levelLayer.c(next);
                c0.add(next);
            }

            // level title
            f.a.c.i.b_2 title = new f.a.c.i.b_2(385.0f + (world * 1200), 640.0f,
                    game.smallFont, (1 + (world * 20)) + " - " +
                    (20 + (world * 20)), vbo);
            title.c(0.75f);
            levelLayer.c(title);

            // look for the available level objectives
            String[] objectives = preferences.getString("points" +
                    world, "").split(";");

            // if this world's levels are all listed, start on the following world
            if(objectives.length >= 20 && world != count - 1 && game.resumeWorld < 0) {
                // Ends as one past the highest world with at least 20 saved entries. The last
                // world is excluded, and this happens only when no resume world is set.
                newUnlockCount = world + 1;
            }

            // iterate each available level
            for(int row = 0; row < 4; row++) {
                for(int i = 0; i < 5; i++) {

                    // break loop early if we hit the available levels count
                    if(levels <= 0) {
                        // Leaves only the column loop. The row loop keeps going, but each inner
                        // pass stops at once. The count spans all worlds, so 45 levels give the
                        // third world 5 buttons.
                        break;
                    }

                    // create the level select object
                    LevelButton level = new LevelButton(this, 300.0f + (i *
                            150) + (world * 1200), 590 -
                            (row * 150), game.levelRegion, vbo, world, i, row
                    );

                    // add the first level for each world as a level unlock indicator
                    if(row == 0 && i == 0) {
                        // Holds each world's first button for showUnlockedWorldLabels.
                        levelButtons[world] = level;
                    }

                    // add the level select object to the menu
                    levelLayer.c(level);

                    // Numbering is 1-based across worlds, so world 1, row 2, column 0 gives 1 + 20
                    // + 10 = 31.
                    int levelNumber = i + 1 + (world * 20) + (row * 5);

                    // lock the level if it is not reached yet or its world is locked
                    if(levelNumber != 1 + (world * 20) && objectives.length == 1 &&
                            objectives[0].equals("") && !unlockCheat && levelNumber > 0) {
                        // e0 = 2 marks a locked button. "".split(";") yields one empty element,
                        // which is the case where nothing is saved for this world; only the
                        // world's first level stays open then.
                        level.e0 = 2;
                    }
                    else if(objectives.length + (world * 20) + 1 < levelNumber &&
                            !unlockCheat && levelNumber > 0) {
                        // Open levels run to one past the saved entries. World 0 with 3 entries
                        // opens levels 1 to 4 and locks 5, since 3 + 0 + 1 < 5.
                        level.e0 = 2;
                    }
                    else if(world != 0 && (!preferences.getBoolean("world_unlocked" + world, false) && !prefs.getBoolean("world_unlocked" + world, false)) && !unlockCheat) {
                        // Worlds after the first also need a world_unlocked flag in either store,
                        // unless the cheat string is "true".
                        level.e0 = 2;
                    }
                    else {
                        // Only unlocked buttons go into c0. Every tenth level shows the complete
                        // icon instead of its number.
                        c0.add(level);
                        if(levelNumber % 10 == 0) {
                            f.a.c.h.d_2 icon = new f.a.c.h.d_2(level.o_2, level.p, game.completeRegion, vbo);
                            levelLayer.c(icon);
                        }
                        else {
                            f.a.c.i.b_2 txt = new f.a.c.i.b_2(level.o_2, level.p - 5.0f, game.smallFont,
                                    String.valueOf(levelNumber), vbo);
                            txt.c(0.75f);
                            levelLayer.c(txt);
                        }
                        // A star is shown only for levels with a saved entry. This test guarantees
                        // objectives[i + row * 5] exists, since length >= levelNumber - world *
                        // 20.
                        if(objectives.length + (world * 20) >= levelNumber && !objectives[0].equals("")) {
                            f.a.c.h.e_2 sprite = new f.a.c.h.e_2(level.o_2, level.p - 50.0f,
                                    game.starRegion, vbo);
                            int rating;
                            // Each entry needs a second comma-separated field. Ratings "1" to "3"
                            // map to sprite frames 0 to 2; anything else leaves the frame as it
                            // was but still adds the star.
                            switch (objectives[i + (row * 5)].split(",")[1]) {
                                case "1":
                                    rating = 0;
                                    break;
                                case "2":
                                    rating = 1;
                                    break;
                                case "3":
                                    rating = 2;
                                    break;
                                default:
                                    rating = -1;
                                    break;
                            }
                            switch (rating) {
                                case 0:
                                    sprite.e0 = 0;
                                    break;
                                case 1:
                                    sprite.e0 = 1;
                                    break;
                                case 2:
                                    sprite.e0 = 2;
                                    break;
                            }
                            levelLayer.c(sprite);
                        }
                    }

                    // decrement the available levels count
                    levels--;
                }
            }
        }

        // auto-select the open world on the start page
        if(game.resumeWorld < 0) {
            // Steps by 1200 and 1250 like PageSwipeButton, so startWorldIndex matches the page
            // shown.
            levelLayer.e(levelLayer.A() - (1200 * newUnlockCount));
            worldSign.e(worldSign.o_2 - (1250 * newUnlockCount));
            startWorldIndex = newUnlockCount;
        }
        else {
            levelLayer.e(levelLayer.A() - (1200 * game.resumeWorld));
            worldSign.e(worldSign.o_2 - (1250 * game.resumeWorld));
            startWorldIndex = game.resumeWorld;
        }
        // Reset so the next visit opens on unlock progress unless a resume world is set again.
        game.resumeWorld = -1;

        // display the page where the user last left off at
        rootLayer.c(levelLayer);

        // add the root menu layer
        c(rootLayer);

        // show touch controls
        c(true);

        // show the level musics
        music = Game.instance.menuMusic;
        if(music != null) {
            music.a();
            // Touches the track only when it is not playing, so an already playing track is left
            // alone.
            if(!music.e.isPlaying()) {
                music.a(0);
                music.d();
            }
        }

        // unlock the world-1 achievement on Play Games
        if(Game.instance.apiClient != null && Game.instance.apiClient.isConnected()) {
            // Attempted only while the Games client is connected.
            Games.Achievements.unlock(Game.instance.apiClient,
                    Game.instance.activity.getString(R.string.achievement_world_1_unlocked));
        }

        // make this the active scene
        game.currentScene = this;
    }

    // label worlds bought in the store once a page move has finished
    @Override
    public void g(float seconds) {
        super.g(seconds);
        if(unlockTriggered) {
            unlockTriggered = false;
            showUnlockedWorldLabels();
        }
    }

    @Override
    public StoreManager.SceneType getSceneType() {
        return StoreManager.SceneType.SCENE_LEVELSELECT;
    }

    @Override
    public void onKeyEvent(int key, KeyEvent event) {}

    @Override
    public void onEnter() {}

    @Override
    public void onExit() {

        // play click sound
        if(game.clickSound != null) {
            game.clickSound.e();
        }

        // stop any musics playing on exit
        Game.instance.stopMusic();

        // Back to the title menu.
        StoreManager.instance.loadMenuScene(engine);
    }

    /**
     * This method unlocks the first level button of a world and labels it
     * when the world was unlocked using in-app purchasing.
     */
    public void showUnlockedWorldLabels() {

        // show the world-2 unlocks
        if(prefs.getBoolean("world_unlocked1", false)) {
            // Requires at least four worlds, since indexes 1 to 3 are read. Only buttons still
            // locked (e0 == 2) are opened, so repeat calls add no duplicate entries to c0 and no
            // duplicate labels.
            if(levelButtons[1].e0 == 2) {
                levelButtons[1].e0 = 0;
                c0.add(levelButtons[1]);
                f.a.c.i.b_2 txt = new f.a.c.i.b_2(levelButtons[1].o_2, levelButtons[1].p - 5.0f, game.smallFont,
                        "21", vbo);
                txt.c(0.75f);
                levelLayer.c(txt);
            }
        }

        // show the world-3 unlocks
        if(prefs.getBoolean("world_unlocked2", false)) {
            if(levelButtons[2].e0 == 2) {
                levelButtons[2].e0 = 0;
                c0.add(levelButtons[2]);
                f.a.c.i.b_2 txt = new f.a.c.i.b_2(levelButtons[2].o_2, levelButtons[2].p - 5.0f, game.smallFont,
                        "41", vbo);
                txt.c(0.75f);
                levelLayer.c(txt);
            }
        }

        // show the world-4 unlocks
        if(prefs.getBoolean("world_unlocked3", false)) {
            if(levelButtons[3].e0 == 2) {
                levelButtons[3].e0 = 0;
                c0.add(levelButtons[3]);
                f.a.c.i.b_2 txt = new f.a.c.i.b_2(levelButtons[3].o_2, levelButtons[3].p - 5.0f, game.smallFont,
                        "61", vbo);
                txt.c(0.75f);
                levelLayer.c(txt);
            }
        }
    }
}

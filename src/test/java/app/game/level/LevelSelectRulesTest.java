/*
 * Checks how the level select works out which buttons are open, which stars and completion icons
 * it draws and which world page it starts on, from values written to the "levels" and
 * "in_app_billing_prefs" preferences. Each test seeds the prefs through a LevelSelectTest
 * instance, opens the select with its open() tap, and reads the children of the scene's levelLayer
 * through the static helpers button, children and label. The seeding always comes before open().
 * The start-page test then rebuilds the scene with StoreManager.instance.loadScene to see later
 * changes.
 */
package app.game.level;

import static app.game.level.LevelSelectTest.button;
import static app.game.level.LevelSelectTest.children;
import static app.game.level.LevelSelectTest.label;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import app.game.core.Game;
import app.game.core.StoreManager;
import com.lanvarel.GameActivity;
import com.superjungleword.jungleworldadventure.castle.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;

/** Lock, rating and start-page rules of the level select, read from the saved prefs. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectRulesTest {
    /**
     * Creating the LevelSelectTest runs its field initializer, which starts the game, so this
     * class reuses that activity and its levels() and open() helpers.
     */
    LevelSelectTest select = new LevelSelectTest();
    GameActivity activity = select.activity;

    /**
     * A level counts as open only when both checks pass: its button's e0 is not 2, and the scene's
     * c0 holds the button.
     */
    static boolean open(LevelSelectScene scene, int n) {
        LevelButton b = button(scene, n);
        return b.e0 != 2 && scene.c0.contains(b);
    }

    /** The star's frame on level n, or -1 without a star; `icon` picks the complete icon instead. */
    static int sprite(LevelSelectScene scene, int n, boolean icon) {
        LevelButton b = button(scene, n);
        for (Object child : children(scene.levelLayer)) {
            f.a.c.h.d_2 s = child instanceof f.a.c.h.d_2 ? (f.a.c.h.d_2) child : null;
            // A star matches at the button's A() and 50 below the button's p, with starRegion as
            // its texture. The complete icon matches at the button's own p with completeRegion.
            if (s != null && s.A() == b.A() && s.p == b.p - (icon ? 0 : 50)
                    && s.getTextureRegion() == (icon ? Game.instance.completeRegion : Game.instance.starRegion)) {
                // For the icon, 0 only marks that it was found. For a star, the e0 of the sprite
                // is returned, which assumes every matching star sprite is an f.a.c.h.e_2.
                return icon ? 0 : ((f.a.c.h.e_2) s).e0;
            }
        }
        return -1;
    }

    /**
     * Builds `entries` copies of one "score,rating;" record, for example points(2) is
     * "100,3;100,3;", enough to mark that many levels of a world as finished.
     */
    static String points(int entries) {
        return "100,3;".repeat(entries);
    }

    @Test
    public void savedEntriesOpenOnePastThemWithStarsAndTenthLevelIcons() {
        // Nine records in world 0 open levels 1 to 10, one past the last record, and leave 11
        // shut. Ratings 1, 2 and 3 give star frames 0, 1 and 2, and rating 7 gives frame 0. Level
        // 10 carries the complete icon, no star and an empty label, while level 9 keeps its "9"
        // label and has no icon.
        select.levels().putString("points0", "5,1;5,2;5,3;5,7;5,1;5,1;5,1;5,1;5,1;").commit();
        LevelSelectScene scene = select.open();
        assertTrue(open(scene, 10));
        assertFalse(open(scene, 11));
        assertEquals(0, sprite(scene, 10, true));
        assertEquals("", label(scene, 10));
        assertEquals("9", label(scene, 9));
        assertEquals(-1, sprite(scene, 9, true));
        assertEquals(0, sprite(scene, 1, false));
        assertEquals(1, sprite(scene, 2, false));
        assertEquals(2, sprite(scene, 3, false));
        assertEquals(0, sprite(scene, 4, false));
        assertEquals(-1, sprite(scene, 10, false));
    }

    @Test
    public void laterWorldsNeedAFlagInEitherStoreAndAnEmptyWorldOpensOnlyItsFirstLevel() {
        // A flag in either store opens its world's first level: world_unlocked1 in "levels" opens
        // 21 and world_unlocked2 in "in_app_billing_prefs" opens 41. World 3 has a record in
        // points3 but no flag, so 61 and 62 stay shut. World 0 has no records, so it opens only
        // level 1 and stays the start page.
        select.levels().putBoolean("world_unlocked1", true).putString("points3", "5,1;").commit();
        activity.getSharedPreferences("in_app_billing_prefs", 0).edit().putBoolean("world_unlocked2", true).commit();
        LevelSelectScene scene = select.open();
        assertTrue(open(scene, 1));
        assertFalse(open(scene, 2));
        assertTrue(open(scene, 21));
        assertFalse(open(scene, 22));
        assertTrue(open(scene, 41));
        assertFalse(open(scene, 61));
        assertFalse(open(scene, 62));
        assertEquals(0, scene.startWorldIndex);
    }

    @Test
    public void startPageIsTheFirstUnfinishedWorldOrTheResumeWorldOnce() {
        // World 0 has 20 records and world 1 has 19, so world 1 is the first unfinished world. The
        // layer and sign take the same A() values (-1200 and 1225) that paging to world 1 gives in
        // LevelSelectTest.
        select.levels().putString("points0", points(20)).putString("points1", points(19)).commit();
        LevelSelectScene scene = select.open();
        assertEquals(1, scene.startWorldIndex);
        assertEquals(-1200, scene.levelLayer.A(), 0);
        assertEquals(1225, scene.worldSign.A(), 0);

        // resumeWorld wins over the unfinished-world rule for one build only: the rebuilt scene
        // starts on 3 and resumeWorld is set back to -1.
        Game.instance.resumeWorld = 3;
        StoreManager.instance.loadScene(Game.instance.engine);
        assertEquals(3, ((LevelSelectScene) StoreManager.instance.scene).startWorldIndex);
        assertEquals(-1, Game.instance.resumeWorld);

        // With all four worlds full, no world is unfinished, and the start page is 3, the last
        // one.
        select.levels().putString("points1", points(20)).putString("points2", points(20))
                .putString("points3", points(20)).commit();
        StoreManager.instance.loadScene(Game.instance.engine);
        assertEquals(3, ((LevelSelectScene) StoreManager.instance.scene).startWorldIndex);
    }

    @Test
    @Config(shadows = CheatResources.class)
    public void theUnlockAllStringOpensEverything() {
        LevelSelectScene scene = select.open();
        for (int n = 1; n <= 80; n++) {
            assertTrue("level " + n, open(scene, n));
        }
    }

    /** Resources whose unlock-all string is "true". */
    @Implements(Resources.class)
    public static class CheatResources extends ShadowResources {
        @RealObject
        Resources resources;

        @Implementation
        protected String getString(int id) {
            // Only the unlock id is replaced. Every other id goes through the real Resources
            // getText, so other strings keep their values while all 80 levels open without any
            // saved prefs.
            return id == R.string.unlock_all_levels ? "true" : resources.getText(id).toString();
        }
    }
}

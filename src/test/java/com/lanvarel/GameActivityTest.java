package com.lanvarel;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.game.core.Game;
import app.game.core.StoreManager;
import app.game.level.GameLevelScene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Test
    public void startReachesTitleMenuAndReleasesSplash() {
        GameDriver.start();
        StoreManager scenes = StoreManager.instance;
        assertTrue(scenes.scene instanceof GameLevelScene);
        assertSame(scenes.scene, Game.instance.engine.getScene());
        assertNull(scenes.activeScene);
        assertNull(Game.instance.splashAtlas);
    }
}

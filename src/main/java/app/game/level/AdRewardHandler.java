/*
 * Builds every sprite, price label and StoreItemButton into one root entity centred on the camera,
 * then reads the balance with refresh(). It also records the balance and the level's coins at the
 * moment it opens. While open it is reachable through game.adRewardHandler. close() clears that,
 * rebases the level's coins on how the balance changed, and hands control back to the owner.
 */
package app.game.level;

import android.content.SharedPreferences;

import app.game.core.Game;

import com.superjungleword.jungleworldadventure.castle.R;

/**
 * The store, a child scene of the pause menu: world unlocks bought with coins, Play packs and a
 * rewarded video, one StoreItemButton each, over the coin balance kept in "play_games".
 */
public class AdRewardHandler extends f.a.c.f.e_2 {
    public final Game game;
    public final PauseMenuScene owner;
    public final SharedPreferences preferences;
    // null = bought with coins (prices, itemKeys), "WATCH_VIDEO_REWARDED" = rewarded video, else a Play SKU
    public final String[] productIds = {null, null, null, "mushroom", "flower", "star", "remove_ads",
            "unlock_world_2", "unlock_world_3", "unlock_world_4", "show_hidden_blocks", "WATCH_VIDEO_REWARDED"};
    /**
     * Prices and itemKeys line up with the first three productIds, which are the items bought with
     * coins.
     */
    public final int[] prices = {2500, 5000, 7500};
    public final String[] itemKeys = {"world_unlocked1", "world_unlocked2", "world_unlocked3"};
    public final f.a.c.i.b_2 coinsText;
    public int coins;
    public boolean touchActive;
    // the balance and the level's coins when the store opened
    public final int openedCoins, levelCoins;

    /** RetryButton passes false, the level's world, null and false: the store needs none of them. */
    public AdRewardHandler(f.a.b.c.a_2 camera, Game game, f.a.f.e.e_2 vbo, PauseMenuScene owner, boolean fromTitle,
                           int world, Object extra, boolean reopened) {
        this.game = game;
        this.owner = owner;
        h0 = false;
        // This is the same play_games file that LevelScene reads its starting coins from in init.
        preferences = game.activity.getSharedPreferences("play_games", 0);
        SharedPreferences bought = game.activity.getSharedPreferences("in_app_billing_prefs", 0);
        // children are placed around the camera centre, as the pause menu does
        f.a.c.a_2 root = new f.a.c.a_2(0, 0, 0, 0);
        root.d(camera.u(), camera.w());
        root.c(new ClickableSprite(this, 0, 0, 1100, 660, game.storeBackgroundRegion, vbo));
        root.c(new ClickableSprite(this, -480, 285, 70, 70, game.storeIconsRegion, vbo));
        coinsText = new f.a.c.i.b_2(-250, 285, game.font, "", vbo);
        root.c(coinsText);
        // store_icons.png frames: coins, mushroom, flower, star, no ads, world 2, 3, 4, blocks, video
        int[] icons = {5, 6, 7, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        for (int i = 0; i < productIds.length; i++) {
            // Items sit in four columns 280 apart and rows 180 apart, so item 5 lands at x -140, y
            // -40 and the twelve items fill three rows.
            float x = -420 + i % 4 * 280, y = 140 - i / 4 * 180;
            f.a.c.h.e_2 icon = new f.a.c.h.e_2(x, y + 40, game.storeIconsRegion, vbo);
            icon.e0 = icons[i];
            root.c(icon);
            // Only the coin items get a price label beside their icon.
            if (i < prices.length) {
                root.c(new f.a.c.i.b_2(x + 110, y + 40, game.smallFont, String.valueOf(prices[i]), vbo));
            }
            // Each button receives its index into productIds and the in_app_billing_prefs file.
            StoreItemButton button = new StoreItemButton(this, x, y - 45, game.buyButtonRegion, vbo, i, bought);
            root.c(button);
            c0.add(button);
        }
        f.a.c.h.c_2 close = new f.a.c.h.c_2(470, 285, game.closeButtonRegion, vbo) {
            boolean pressed;

            @Override
            public boolean a(f.a.e.b.a_2 event, float localX, float localY) {
                super.a(event, localX, localY);
                // pressed is only set by event.a(), so a touch must begin on the close button for
                // a later event.c() to close the store.
                if (event.a()) {
                    if (game.clickSound != null) game.clickSound.e();
                    pressed = true;
                } else if (event.c() && pressed) {
                    close();
                }
                return true;
            }
        };
        root.c(close);
        c0.add(close);
        c(true);
        c(root);
        // refresh must run before openedCoins is read; otherwise the baseline would be 0 instead
        // of the saved balance.
        refresh();
        openedCoins = coins;
        levelCoins = owner.level.coins;
        game.adRewardHandler = this;
    }

    /** Re-reads the balance (after a Play purchase or a rewarded video) and shows it. */
    public void refresh() {
        coins = preferences.getInt("coinsCollectedGP", 0);
        coinsText.a(game.activity.getString(R.string.coins) + " " + coins);
    }

    /** Back to the pause menu; the level's coins take what the store changed in the balance. */
    public void close() {
        game.adRewardHandler = null;
        // This keeps coins the level gathered but has not saved yet. Suppose the level had 8300,
        // the balance was 8000 at opening, and a 2500 world was bought: the result is 8300 + 5500
        // - 8000 = 5800. coins must be refreshed after every change for this to see it.
        owner.level.coins = levelCoins + coins - openedCoins;
        owner.level.refreshCoins();
        owner.R();
    }
}

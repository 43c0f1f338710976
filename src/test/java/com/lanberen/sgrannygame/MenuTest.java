/*
 * Checks the menu and games screens through clicks and the intents they start. The menu is
 * expected to add a banner, create an interstitial that has not loaded, open the character and
 * games screens, and open the developer's store page. If no browser resolves, it is expected to
 * start the market-scheme link instead. The games screen maps each card to its game and passes
 * "picture.png" to the picture puzzle. Back on the games screen reopens the menu as a new task.
 */
package com.lanberen.sgrannygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.lanberen.sgrannygame.helper.Ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Returns the next intent the activity has started, or null if it started none.
     */
    private static Intent clickAndGetStarted(Activity activity, int card) {
        activity.findViewById(card).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startCreatesBannerAndInterstitial() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        LinearLayout ad = activity.findViewById(R.id.ad_layout);
        // The banner must be the first child the menu adds to its ad layout.
        assertTrue(ad.getChildAt(0) instanceof MaxAdView);
        assertNotNull(Ads.interstitialAd);
        // No ad loads under the test runner, so the interstitial exists but is not ready.
        assertFalse(Ads.interstitialAd.isReady());
    }

    @Test
    public void menuCardsOpenTheirScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(CharacterActivity.class.getName(), clickAndGetStarted(activity, R.id.call_card).getComponent().getClassName());
        assertEquals(GamesActivity.class.getName(), clickAndGetStarted(activity, R.id.play_games_card).getComponent().getClassName());
        Intent store = clickAndGetStarted(activity, R.id.more_games_card);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the more_app_id string resource.
        assertEquals("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.more_app_id), store.getDataString());
    }

    @Test
    public void moreAppsFallsBackToMarketLinkWithoutBrowser() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // With checkActivities on, starting an intent that nothing resolves throws.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=" + activity.getString(R.string.more_app_id)));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        // Only the market link is registered, so it is the one intent whose start can succeed, and
        // the test expects its data on the started intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);
        assertEquals(market.getData(), clickAndGetStarted(activity, R.id.more_games_card).getData());
    }

    @Test
    public void gameCardsOpenTheirGames() {
        GamesActivity activity = Robolectric.setupActivity(GamesActivity.class);
        assertEquals(ShootGoalActivity.class.getName(), clickAndGetStarted(activity, R.id.shoot_goal_card).getComponent().getClassName());
        assertEquals(SolvePuzzleActivity.class.getName(), clickAndGetStarted(activity, R.id.solve_puzzle_card).getComponent().getClassName());
        assertEquals(FindPairActivity.class.getName(), clickAndGetStarted(activity, R.id.find_pair_card).getComponent().getClassName());
        Intent puzzle = clickAndGetStarted(activity, R.id.complete_img_card);
        assertEquals(CompletePuzzleActivity.class.getName(), puzzle.getComponent().getClassName());
        // The picture puzzle gets its image name through the "assetName" extra.
        assertEquals("picture.png", puzzle.getStringExtra("assetName"));
    }

    @Test
    public void backOnGamesScreenStartsMenuAsNewTask() {
        GamesActivity activity = Robolectric.setupActivity(GamesActivity.class);
        // Back is expected to start the menu on a cleared task.
        activity.onBackPressed();
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, menu.getFlags());
    }
}

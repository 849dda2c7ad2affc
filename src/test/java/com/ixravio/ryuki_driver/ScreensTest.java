/*
 * Drives the app's screens under Robolectric and checks where each click leads, which picture
 * shows and what state each sound player reaches. Before each test, knowTheSounds gives every
 * player a fixed length and records each new player in creation order. open() clears that record
 * and fully starts a screen, so players are indexed per screen. opened() pops the next started
 * intent, picture() reads which drawable backs imageView2, and soundEnds() advances the main
 * looper by one sound length so playback can finish.
 */
package com.ixravio.ryuki_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Every shadow player reports this length for any source, and soundEnds idles the main looper
     * for exactly this long.
     */
    private static final int SOUND_MILLIS = 500;

    /**
     * Holds the shadows of players created since the last open(), in creation order. The card
     * tests read indices 0, 1 and 2 as the card, reader and vent sounds.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void knowTheSounds() {
        // The second argument is the preparation delay; at 0, a prepared player is ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MILLIS, 0));
        // The listener is static and outlives each activity, which is why open() must clear the
        // list for every screen.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private Activity open(Class<? extends Activity> screen) {
        // Without this, players made by a screen opened earlier in the same test would take the
        // first indices.
        players.clear();
        // setup() runs the activity through create, start and resume, so any players made in
        // onCreate already exist on return.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String opened(Activity activity) {
        // The started intent is consumed here, so a later call returns null unless another start
        // happened. The tests rely on this to prove that a click opened nothing new.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static int picture(Activity activity) {
        // Returns the resource id the background drawable was built from, for comparison with
        // R.drawable ids.
        return shadowOf(activity.findViewById(R.id.imageView2).getBackground()).getCreatedFromResId();
    }

    private static void soundEnds() {
        // Advances paused main-looper time by one sound length, letting players that were started
        // reach their end and run their completion work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SOUND_MILLIS));
    }

    @Test
    public void launchIntentStartsTheTutorial() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity from the manifest; the test expects the tutorial screen,
        // not MainActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Main16Activity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void tutorialShowsThreePicturesThenOpensMainActivity() {
        Activity tutorial = open(Main16Activity.class);
        View button = tutorial.findViewById(R.id.button);
        assertEquals(R.drawable.tut1, picture(tutorial));
        // Each of the first three clicks advances the picture (tut1 to tut2, then tut3, then tut4)
        // without starting any screen.
        for (int tut : new int[] {R.drawable.tut2, R.drawable.tut3, R.drawable.tut4}) {
            button.performClick();
            assertEquals(tut, picture(tutorial));
            assertNull(opened(tutorial));
        }
        // The fourth click starts MainActivity. A fifth click starts it again, which the second
        // check sees only because the first check consumed the earlier intent.
        button.performClick();
        assertEquals(MainActivity.class.getName(), opened(tutorial));
        button.performClick();
        assertEquals(MainActivity.class.getName(), opened(tutorial));
    }

    @Test
    public void joinedScreensLeadToTheCardScreen() {
        // Each row pairs a screen with the screen its b1 must start.
        Class<?>[][] flow = {
            {MainActivity.class, Main2Activity.class},
            {Main2Activity.class, Main6Activity.class},
            {Main6Activity.class, Main10Activity.class}};
        for (Class<?>[] step : flow) {
            Activity screen = open(step[0].asSubclass(Activity.class));
            screen.findViewById(R.id.b1).performClick();
            assertEquals(step[1].getName(), opened(screen));
        }
    }

    @Test
    public void cardScreensOpenVisorInsertCardThenMoveOn() {
        // Each row holds a card screen, the vent sound it must load and the screen its third b1
        // click opens.
        Object[][] screens = {
            {Main10Activity.class, R.raw.advent, Main11Activity.class},
            {Main12Activity.class, R.raw.strike_vent, Main13Activity.class},
            {Main14Activity.class, R.raw.final_vent, Main15Activity.class}};
        for (Object[] s : screens) {
            Activity screen = open(((Class<?>) s[0]).asSubclass(Activity.class));
            // Creation order fixes the roles, so each screen must create the card-out player
            // first, then reader-on, then the vent player.
            ShadowMediaPlayer card = players.get(0), reader = players.get(1), vent = players.get(2);
            assertEquals(R.raw.card_out, card.getSourceResId());
            assertEquals(R.raw.reader_on, reader.getSourceResId());
            assertEquals(s[1], vent.getSourceResId());
            View b1 = screen.findViewById(R.id.b1);

            b1.performClick();
            assertEquals(State.STARTED, card.getState());
            assertEquals(R.drawable.dragvisor_open_alpha, picture(screen));

            // The second click closes the visor and starts the reader, while the vent is only
            // prepared. It has started once one sound length has passed, and still nothing is
            // opened.
            b1.performClick();
            assertEquals(R.drawable.dragvisor_alpha, picture(screen));
            assertEquals(State.STARTED, reader.getState());
            assertEquals(State.PREPARED, vent.getState());
            soundEnds();
            assertEquals(State.STARTED, vent.getState());
            assertNull(opened(screen));

            // The third click opens the next screen and must leave every player of this screen in
            // END. A fourth click starts nothing further.
            b1.performClick();
            assertEquals(((Class<?>) s[2]).getName(), opened(screen));
            for (ShadowMediaPlayer player : players) {
                assertEquals(State.END, player.getState());
            }
            b1.performClick();
            assertNull(opened(screen));
        }
    }

    @Test
    public void pullCardScreensMoveOnWhenTheSoundEndsOrGoToMain2() {
        // Each row holds a pull-card screen and the screen reached when its sound ends. The last
        // row leads back to Main6Activity.
        Class<?>[][] screens = {
            {Main11Activity.class, Main12Activity.class},
            {Main13Activity.class, Main14Activity.class},
            {Main15Activity.class, Main6Activity.class}};
        for (Class<?>[] s : screens) {
            Activity screen = open(s[0].asSubclass(Activity.class));
            ShadowMediaPlayer pull = players.get(0);
            assertEquals(R.raw.pull_card, pull.getSourceResId());
            // The b1 click only starts pull_card. The next screen opens after one sound length,
            // and by then the player must be in END.
            screen.findViewById(R.id.b1).performClick();
            assertEquals(State.STARTED, pull.getState());
            assertNull(opened(screen));
            soundEnds();
            assertEquals(s[1].getName(), opened(screen));
            assertEquals(State.END, pull.getState());

            // A fresh instance checks the other way out: b2 goes straight to Main2Activity without
            // waiting, and it also ends the new player.
            screen = open(s[0].asSubclass(Activity.class));
            screen.findViewById(R.id.b2).performClick();
            assertEquals(Main2Activity.class.getName(), opened(screen));
            assertEquals(State.END, players.get(0).getState());
        }
    }

    @Test
    public void backKeyLeavesEveryScreenOpen() {
        Class<?>[] screens = {MainActivity.class, Main2Activity.class, Main6Activity.class,
            Main10Activity.class, Main11Activity.class, Main12Activity.class, Main13Activity.class,
            Main14Activity.class, Main15Activity.class, Main16Activity.class};
        for (Class<?> s : screens) {
            Activity screen = open(s.asSubclass(Activity.class));
            // A screen that passed the key on to the default handling would be finishing by now.
            screen.onBackPressed();
            assertFalse(s.getName(), screen.isFinishing());
        }
    }

    @Test
    public void restartActivityRecreatesTheScreen() {
        // The controller is kept so the test can see which instance it holds after the restart.
        ActivityController<Main10Activity> controller = Robolectric.buildActivity(Main10Activity.class).setup();
        Main10Activity first = controller.get();
        Main10Activity.restartActivity(first);
        // Idling lets any work the restart queued on the main looper run before the instances are
        // compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, controller.get());
    }
}

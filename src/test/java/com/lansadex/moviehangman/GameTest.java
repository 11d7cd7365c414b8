/*
 * Drives the hangman game and its side screens on Robolectric, checking the splash, rounds,
 * scoring, saved preferences, menus and the screens each answer opens. roundOf forces a round onto
 * a known title: it swaps the game's random generator for one that returns a fixed item number,
 * then taps the top button. play taps letter buttons found by resource name. Preferences go
 * through the same shared file the game uses. Screens the game opens are read from Robolectric's
 * queue of started intents, and each read removes one.
 */
package com.lansadex.moviehangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** Item 4 of the general list; none of the letters in MISSES is in it. */
	private static final int STAR_WARS = 4;
	/**
	 * Eight letters, so a round played with all of them ends in a loss, and its prefixes give zero
	 * to seven misses before a win.
	 */
	private static final String MISSES = "bcdefghi";

	@Test
	public void startShowsTheSplashThenARoundOfTheSavedCategory() {
		// Option 6 and a count of 30 are saved before the game is created, and the check below
		// expects the round to come from the war list.
		prefs().edit().putInt("xmloption", 6).putInt("xmlamount", 30).commit();
		giveSound(R.raw.startone);
		Movie movie = Robolectric.buildActivity(Movie.class).setup().get();
		// Right after setup the start sound is playing and the rest screen is still GONE behind
		// the splash.
		assertTrue(movie.starttone.isPlaying());
		assertEquals(View.GONE, movie.findViewById(R.id.restscreen).getVisibility());

		// Idling six simulated seconds runs what the game posted to the main looper. That must
		// hide the splash, show the rest screen and start a round with one slot per character of
		// the title.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(View.GONE, movie.findViewById(R.id.splashscreen).getVisibility());
		assertEquals(View.VISIBLE, movie.findViewById(R.id.restscreen).getVisibility());
		assertTrue(words(R.xml.war).contains(movie.wordPicked));
		assertEquals(movie.wordPicked.length(), ((LinearLayout) movie.findViewById(R.id.wordholder)).getChildCount());
	}

	@Test
	public void aHitShowsItsLetterInEverySlotAndAMissTheNextGallows() {
		// "star wars" has nine characters. After "s", both ends show the letter, index 4 (the
		// space) shows none and the rest stay dashes.
		Movie movie = roundOf(startGame(), STAR_WARS);
		play(movie, "s");
		int[] slots = {R.drawable.sss, R.drawable.dash, R.drawable.dash, R.drawable.dash, R.drawable.none,
				R.drawable.dash, R.drawable.dash, R.drawable.dash, R.drawable.sss};
		for (int i = 0; i < slots.length; i++) {
			assertEquals(slots[i], image(((LinearLayout) movie.findViewById(R.id.wordholder)).getChildAt(i)));
		}
		// A hit leaves the gallows at killnil, and "b" is a miss that steps it to killone.
		assertEquals(R.drawable.killnil, image(movie.findViewById(R.id.errorLayout)));
		play(movie, "b");
		assertEquals(R.drawable.killone, image(movie.findViewById(R.id.errorLayout)));
	}

	@Test
	public void winsOnATitleWithASpaceScoreByMissesAndOpenTheAnswerScreen() {
		// Points for a win by the number of misses before it. The shown total accumulates: 100,
		// 180, 240, 280, 310, 330, 340 and finally 345.
		int[] points = {100, 80, 60, 40, 30, 20, 10, 5};
		Movie movie = startGame();
		int total = 0;
		for (int misses = 0; misses < points.length; misses++) {
			roundOf(movie, STAR_WARS);
			// Takes the first letters of MISSES, then s, t, a, r, w, which complete the title; the
			// space needs no guess. Each win must open CorrectDialog with the title in the word
			// extra.
			play(movie, MISSES.substring(0, misses) + "starw");
			total += points[misses];
			assertEquals(String.valueOf(total), text(movie, R.id.wordView));
			assertEquals(String.valueOf(misses + 1), text(movie, R.id.wordWon));
			assertOpened(movie, CorrectDialog.class, "star wars");
		}
	}

	@Test
	public void theEighthMissLosesFiftyNeverBelowZeroAndShowsTheWordInRed() {
		Movie movie = roundOf(startGame(), STAR_WARS);
		play(movie, "starw");
		// One win puts the total at 100 and each loss takes 50, giving 50, then 0, and a third
		// loss stays at 0 instead of going negative.
		int[] totals = {50, 0, 0};
		for (int losses = 0; losses < totals.length; losses++) {
			roundOf(movie, STAR_WARS);
			play(movie, MISSES);
			assertEquals(String.valueOf(totals[losses]), text(movie, R.id.wordView));
			assertEquals(String.valueOf(losses + 1), text(movie, R.id.wordLost));
			assertOpened(movie, NiceDialog.class, "star wars");
		}
		// After a loss every letter slot shows its ...1 image (sss1, www1), the space stays none
		// and the gallows is at killeight.
		LinearLayout slots = movie.findViewById(R.id.wordholder);
		assertEquals(R.drawable.sss1, image(slots.getChildAt(0)));
		assertEquals(R.drawable.none, image(slots.getChildAt(4)));
		assertEquals(R.drawable.www1, image(slots.getChildAt(5)));
		assertEquals(R.drawable.killeight, image(movie.findViewById(R.id.errorLayout)));
	}

	@Test
	public void newGameFromTheTopButtonOrTheMenuKeepsTheCounts() {
		Movie movie = roundOf(startGame(), STAR_WARS);
		// One miss and then the title is a win worth 80, so the total is 80 with one win.
		play(movie, "b" + "starw");
		// Clicking the menu item with id 2 must start a new round without resetting the counts.
		assertTrue(shadowOf(movie).clickMenuItem(2));
		assertFreshRound(movie);
		// Item 3 of the general list is "jaws", and the top button must give the same fresh state.
		roundOf(movie, 3);
		assertEquals("jaws", movie.wordPicked);
		assertFreshRound(movie);
	}

	@Test
	public void theMenuOpensEachScreen() {
		Movie movie = startGame();
		// RoboMenu lets the menu the game builds be read back item by item.
		Menu menu = new RoboMenu(movie);
		movie.onCreateOptionsMenu(menu);
		String[] titles = {"New Game", "High Score", "Settings", "Categories", "Free Games"};
		// null marks New Game, which must start no activity; each other item must open the screen
		// listed at its index.
		Class<?>[] screens = {null, HighScore.class, SoundCheck.class, XMLOptions.class, FreeGames.class};
		assertEquals(titles.length, menu.size());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], menu.getItem(i).getTitle());
			assertTrue(movie.onOptionsItemSelected(menu.getItem(i)));
			Intent opened = shadowOf(movie).getNextStartedActivity();
			assertEquals(screens[i] == null ? null : screens[i].getName(), opened == null ? null : opened.getComponent().getClassName());
		}
	}

	@Test
	public void categoriesShowTheSavedPickAndSaveATapForTheNextRound() {
		// A saved option of 5 must show the horror button in its clicked image and general in its
		// plain one.
		prefs().edit().putInt("xmloption", 5).commit();
		XMLOptions options = Robolectric.buildActivity(XMLOptions.class).setup().get();
		assertEquals(R.drawable.horrorclicked, image(options.findViewById(R.id.horrorButton)));
		assertEquals(R.drawable.general, image(options.findViewById(R.id.generalButton)));

		// Tapping action saves option 1 with a count of 30 and swaps the images, and the next game
		// must draw from the action list.
		options.findViewById(R.id.actionButton).performClick();
		assertEquals(1, prefs().getInt("xmloption", -1));
		assertEquals(30, prefs().getInt("xmlamount", -1));
		assertEquals(R.drawable.actionselected, image(options.findViewById(R.id.actionButton)));
		assertEquals(R.drawable.horror, image(options.findViewById(R.id.horrorButton)));
		assertTrue(words(R.xml.action).contains(startGame().wordPicked));

		options.findViewById(R.id.doneButton).performClick();
		assertTrue(options.isFinishing());
	}

	@Test
	public void everyNumberBelowASavedCountFindsAShowableTitleOfThatCategory() {
		// Buttons and lists are parallel arrays in the same category order.
		int[] buttons = {R.id.generalButton, R.id.actionButton, R.id.animationButton, R.id.comedyButton,
				R.id.dramaButton, R.id.horrorButton, R.id.warButton};
		int[] lists = {R.xml.general, R.xml.action, R.xml.animation, R.xml.comedy, R.xml.drama, R.xml.horror, R.xml.war};
		Movie movie = startGame();
		XMLOptions options = Robolectric.buildActivity(XMLOptions.class).setup().get();
		for (int i = 0; i < buttons.length; i++) {
			options.findViewById(buttons[i]).performClick();
			List<String> titles = words(lists[i]);
			// The saved count must equal the number of items in the list, so every draw below it
			// lands on an item.
			int count = prefs().getInt("xmlamount", -1);
			assertEquals(titles.size(), count);
			for (int number = 0; number < count; number++) {
				// Clearing wordPicked stops a title left over from the previous round from passing
				// the checks if no new round is drawn.
				movie.wordPicked = null;
				roundOf(movie, number);
				assertTrue(titles.contains(movie.wordPicked));
				// Titles must be lowercase words separated by single spaces and at most 20
				// characters long; the title itself is the failure message.
				assertTrue(movie.wordPicked, movie.wordPicked.matches("[a-z]+( [a-z]+)*") && movie.wordPicked.length() <= 20);
			}
		}
	}

	@Test
	public void settingsFlipTheSavedSoundAndTheMissSoundFollowsIt() {
		// Sound off is saved before either screen reads it. The miss sound is registered so that
		// its player exists and can report whether it plays.
		prefs().edit().putInt("musicStatus", 0).commit();
		giveSound(R.raw.noletter);
		SoundCheck settings = Robolectric.buildActivity(SoundCheck.class).setup().get();
		assertEquals(R.drawable.speakeroff, image(settings.findViewById(R.id.soundButton)));
		Movie silent = roundOf(startGame(), STAR_WARS);
		play(silent, "b");
		assertFalse(silent.mpNoLetter.isPlaying());

		// Each tap flips musicStatus between 0 and 1 and the speaker image with it, and a game
		// created afterwards follows the new value.
		settings.findViewById(R.id.soundButton).performClick();
		assertEquals(R.drawable.speakeron, image(settings.findViewById(R.id.soundButton)));
		assertEquals(1, prefs().getInt("musicStatus", -1));
		Movie loud = roundOf(startGame(), STAR_WARS);
		play(loud, "b");
		assertTrue(loud.mpNoLetter.isPlaying());

		settings.findViewById(R.id.soundButton).performClick();
		assertEquals(0, prefs().getInt("musicStatus", -1));
		settings.findViewById(R.id.closeButton).performClick();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void everyStopSavesTheThreeBestTotalsForHighScore() {
		// Three saved bests. The two wins below add 100 and 80, for a total of 180, which must
		// displace 100 as third.
		prefs().edit().putLong("highOne", 300).putLong("highTwo", 200).putLong("highThree", 100).commit();
		ActivityController<Movie> game = Robolectric.buildActivity(Movie.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		play(roundOf(game.get(), STAR_WARS), "starw");
		play(roundOf(game.get(), STAR_WARS), "b" + "starw");
		// Two stops with a restart between them exercise saving on each stop, and the result must
		// still be the same three bests.
		game.pause().stop().restart().start().resume().pause().stop();

		HighScore scores = Robolectric.buildActivity(HighScore.class).setup().get();
		assertEquals("300", text(scores, R.id.one));
		assertEquals("200", text(scores, R.id.two));
		assertEquals("180", text(scores, R.id.three));
		scores.findViewById(R.id.closeButton).performClick();
		assertTrue(scores.isFinishing());
	}

	@Test
	public void answerScreensShowTheWordAndOpenItsSearch() {
		Class<?>[] screens = {CorrectDialog.class, NiceDialog.class};
		// Parallel arrays give, for each answer screen, its text view, close button and search
		// button ids, and the text expected for "star wars".
		int[][] ids = {{R.id.textCustom, R.id.okButton, R.id.wikiButton}, {R.id.textWrong, R.id.okButtonWrong, R.id.wikiButtonWrong}};
		String[] texts = {"STAR WARS is the correct answer.", "ANSWER: STAR WARS"};
		for (int i = 0; i < screens.length; i++) {
			Activity answer = answerScreen(screens[i]);
			// The word appears upper-cased inside each screen's message.
			assertEquals(texts[i], text(answer, ids[i][0]));
			// OK closes the screen without opening another. The search button opens Dictionary
			// with the same word and also closes the screen.
			answer.findViewById(ids[i][1]).performClick();
			assertTrue(answer.isFinishing());
			assertNull(shadowOf(answer).getNextStartedActivity());

			answer = answerScreen(screens[i]);
			answer.findViewById(ids[i][2]).performClick();
			assertOpened(answer, Dictionary.class, "star wars");
			assertTrue(answer.isFinishing());
		}
	}

	@Test
	public void dictionarySearchesTheTitleAsOneValueAndShowsThePageOnceLoaded() {
		Dictionary dictionary = (Dictionary) answerScreen(Dictionary.class);
		WebView page = dictionary.findViewById(R.id.webview);
		String url = shadowOf(page).getLastLoadedUrl();
		// The space in the title is percent-encoded as %20 within the query.
		assertEquals("http://www.imdb.com/find?s=tt&q=star%20wars", url);
		// Until the page finishes, the view stays INVISIBLE while the progress dialog shows;
		// calling the client's onPageFinished directly must flip both.
		assertEquals(View.INVISIBLE, page.getVisibility());
		assertTrue(dictionary.progressDialog.isShowing());

		shadowOf(page).getWebViewClient().onPageFinished(page, url);
		assertEquals(View.VISIBLE, page.getVisibility());
		assertFalse(dictionary.progressDialog.isShowing());
		dictionary.findViewById(R.id.okButtonWeb).performClick();
		assertTrue(dictionary.isFinishing());
	}

	@Test
	public void freeGamesOpenThreeStoreListings() {
		FreeGames games = Robolectric.buildActivity(FreeGames.class).setup().get();
		int[] buttons = {R.id.superButton, R.id.iceyButton, R.id.hangButton};
		// Each listing id follows com.example. in a market details URI that is opened with
		// ACTION_VIEW.
		String[] listings = {"superslot", "iceyslotz", "hangman"};
		for (int i = 0; i < buttons.length; i++) {
			games.findViewById(buttons[i]).performClick();
			Intent store = shadowOf(games).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("market://details?id=com.example." + listings[i], store.getDataString());
		}
		games.findViewById(R.id.okButtonWeb).performClick();
		assertTrue(games.isFinishing());
	}

	private static SharedPreferences prefs() {
		// Mode 0 is Context.MODE_PRIVATE. The file name is the game's own, so writes here are what
		// the game reads.
		return RuntimeEnvironment.getApplication().getSharedPreferences(Movie.MYPREFS, 0);
	}

	/** Lets MediaPlayer.create load the sound, so that the game gets a player. */
	private static void giveSound(int sound) {
		// The key is the android.resource URI of the raw resource, given by its id within this
		// package.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.lansadex.moviehangman/" + sound), new ShadowMediaPlayer.MediaInfo());
	}

	private static Movie startGame() {
		Movie movie = Robolectric.buildActivity(Movie.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		return movie;
	}

	/** Starts a new round with the top button, drawing the given item number. */
	private static Movie roundOf(Movie movie, int number) {
		// nextInt ignores its bound and returns number, so the game's draw picks exactly that
		// item.
		movie.randomGenerator = new Random() {
			@Override
			public int nextInt(int bound) {
				return number;
			}
		};
		movie.findViewById(R.id.topButton).performClick();
		return movie;
	}

	private static void play(Movie movie, String letters) {
		for (char letter : letters.toCharArray()) {
			// Each letter maps to the view id named letter + "Button", so only letters that have
			// such a button can be played.
			movie.findViewById(movie.getResources().getIdentifier(letter + "Button", "id", movie.getPackageName())).performClick();
		}
	}

	private static void assertFreshRound(Movie movie) {
		assertEquals(R.drawable.killnil, image(movie.findViewById(R.id.errorLayout)));
		assertEquals(R.drawable.dash, image(((LinearLayout) movie.findViewById(R.id.wordholder)).getChildAt(0)));
		// A letter button used in the previous round must be shown and clickable again, while the
		// counts (80, one win, no losses) carry over.
		assertTrue(movie.findViewById(R.id.bButton).isShown() && movie.findViewById(R.id.bButton).isClickable());
		assertEquals("80", text(movie, R.id.wordView));
		assertEquals("1", text(movie, R.id.wordWon));
		assertEquals("0", text(movie, R.id.wordLost));
	}

	private static Activity answerScreen(Class<?> screen) {
		// Answer screens get the title in the word extra.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("word", "star wars");
		return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
	}

	private static void assertOpened(Activity from, Class<?> screen, String word) {
		// Reading the next started intent also removes it from the queue, so each call checks the
		// next launch.
		Intent opened = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), opened.getComponent().getClassName());
		assertEquals(word, opened.getStringExtra("word"));
	}

	private static int image(View view) {
		// Returns the resource id the drawable was created from; the view must be an ImageView.
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The titles of a category list, read as the game reads it. */
	private static List<String> words(int list) {
		List<String> titles = new ArrayList<>();
		// Try-with-resources closes the parser. The word attribute of every item tag is collected
		// in document order, and any parse failure fails the test.
		try (XmlResourceParser parser = RuntimeEnvironment.getApplication().getResources().getXml(list)) {
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
					titles.add(parser.getAttributeValue(null, "word"));
				}
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return titles;
	}
}

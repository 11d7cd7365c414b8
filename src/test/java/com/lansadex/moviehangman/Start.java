/*
 * Launches the app's launcher activity on Robolectric, idles six seconds past the splash, then
 * taps one letter button per character of the letters property. After the start and after each
 * tap, show prints the splash state, the slot images, the counts, the gallows and any screen just
 * opened. The launcher class comes from the package manager rather than being named, while show
 * reads the same view ids the tests use.
 */
package com.lansadex.moviehangman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game on Robolectric, the Android host here, as a launcher would, and taps the
 * letters of the system property "letters": mvn -q test -Dtest=Start -Dletters=etaoins
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent from the package manager names the launcher activity, whose class is
		// loaded by reflection.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity game = Robolectric.buildActivity(launcher, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		show(game, "started " + launcher.getSimpleName());
		// The property is lower-cased and defaults to empty, in which case only the start state is
		// printed.
		for (char letter : System.getProperty("letters", "").toLowerCase().toCharArray()) {
			View button = game.findViewById(game.getResources().getIdentifier(letter + "Button", "id", context.getPackageName()));
			// A letter with no button, or whose button is hidden or not clickable, is reported and
			// skipped instead of failing the run.
			if (button == null || !button.isShown() || !button.isClickable()) {
				System.out.println("\n" + letter + ": no button to tap");
				continue;
			}
			button.performClick();
			show(game, "tapped " + letter);
		}
	}

	private static void show(Activity game, String what) {
		System.out.println("\n" + what);
		System.out.println("  splash: " + (game.findViewById(R.id.splashscreen).isShown() ? "shown" : "gone"));
		ViewGroup slots = game.findViewById(R.id.wordholder);
		StringBuilder word = new StringBuilder();
		for (int i = 0; i < slots.getChildCount(); i++) {
			word.append(' ').append(imageName(game, (ImageView) slots.getChildAt(i)));
		}
		System.out.println("  word:" + word);
		System.out.println("  total " + text(game, R.id.wordView) + ", won " + text(game, R.id.wordWon) + ", lost " + text(game, R.id.wordLost));
		System.out.println("  gallows: " + imageName(game, game.findViewById(R.id.errorLayout)));
		// Taking the next started intent removes it, so each opened screen is printed once, after
		// the step that opened it.
		Intent opened = shadowOf(game).getNextStartedActivity();
		if (opened != null) {
			// substring(1) drops the leading dot of the short class name.
			System.out.println("  opened " + opened.getComponent().getShortClassName().substring(1) + " with word \"" + opened.getStringExtra("word") + "\"");
		}
	}

	private static String imageName(Activity game, ImageView image) {
		// Prints the drawable's resource entry name, such as dash or killnil.
		return game.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	private static String text(Activity game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}
}

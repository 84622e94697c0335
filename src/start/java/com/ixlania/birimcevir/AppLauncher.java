/*
 * Runs the app from end to end. It gives the server a fresh copy of the seed data and finds the
 * launcher activity through the manifest instead of naming it. It then polls the main looper until
 * the start-up update changes the saved lastUpdate, and finally renders the decor view off-screen
 * and reads the labels from the icon grid.
 */
package com.ixlania.birimcevir;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import customViews.FlowLayout;
import stubserver.ConverterServer;
import stubserver.TranslatorService;

/**
 * The start: starts the stand-in servers, launches the app as its host does (the manifest's
 * launcher activity, under Robolectric), lets its start-up update finish, writes a screenshot of
 * the home screen to target/home.png and prints the icon labels in screen order.
 * Run with: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		Path data = Paths.get("target/converter-data.json");
		// The server works on a copy under target, so each run starts from the same seed file.
		// REPLACE_EXISTING lets a repeated run overwrite the previous copy.
		Files.copy(Paths.get("stubs/server/converter-data.json"), data, StandardCopyOption.REPLACE_EXISTING);
		ConverterServer.start(data);
		TranslatorService.start();

		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The class name comes from the resolved launch component, so the run follows whichever
		// activity the manifest marks as launcher.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

		String defaultTime = "1377476954";
		// Polls at most 100 times with 50 ms sleeps, about five seconds, while lastUpdate still
		// holds the default. Idling the main looper lets posted results run. If the value never
		// changes, the run carries on and prints the old value.
		for (int i = 0; i < 100 && defaultTime.equals(home.getSharedPreferences("birimcevir", 0).getString("lastUpdate", "")); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Last update: " + home.getSharedPreferences("birimcevir", 0).getString("lastUpdate", ""));

		View root = home.getWindow().getDecorView();
		// The decor view is measured and laid out by hand at a fixed 1080×1920 so that drawing has
		// a size. The bitmap below matches that size.
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		ViewGroup icons = (FlowLayout) home.findViewById(R.id.FLOWLAYOUT_MAIN);
		StringBuilder labels = new StringBuilder(home.getTitle() + ":");
		for (int i = 0; i < icons.getChildCount(); i++) {
			// Each icon is taken to be a LinearLayout whose second child is the label TextView.
			// Any other layout fails the casts here.
			labels.append("\n  ").append(((TextView) ((LinearLayout) icons.getChildAt(i)).getChildAt(1)).getText());
		}
		System.out.println(labels);
		System.out.println("Screenshot: target/home.png");
	}
}

/*
 * Launches the app from SplashActivity under Robolectric, against the server ServerTest starts,
 * and follows each activity started by the one before until none starts another. It then prints
 * the last activity's class, with its top controller when it is a RouterActivity, lists the texts
 * shown in its window, and draws the window into a PNG.
 */
package com.tallenor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallenor.android.ui.main.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.RouterActivity;

/**
 * The README's start (not a test: run it with mvn -B -q test -Dtest=Start): the API stand-in runs
 * in-process (ServerTest points main_url at it), and Robolectric, the host here, launches the app
 * from SplashActivity and follows each activity it starts. Prints the screen reached and its texts,
 * and saves a screenshot to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends ServerTest {

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in: " + server.baseUrl());
        // setup() runs create, start, resume and makes the window visible, so the splash runs its
        // own start logic before its started intents are read.
        Activity activity = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Each round takes the next intent the activity just built has started and builds its
        // class with that same intent, so extras reach it; the intent must name an explicit
        // component.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();

        String screen = activity.getClass().getSimpleName();
        if (activity instanceof RouterActivity) screen += " / " + top((RouterActivity) activity).getClass().getSimpleName();
        System.out.println("Screen: " + screen);
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Texts: " + String.join(" | ", texts));

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view; NATIVE graphics mode makes draw
        // put real pixels into it.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field falls back to its hint in brackets, e.g. hint Name gives [Name]; with
            // neither, nothing is added.
            String shown = text.length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) texts.add(shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

/*
 * The run harness: plays the phone for the app. It starts the backend replacement, launches the
 * manifest's launcher screen under Robolectric, follows each screen the app opens, prints it with
 * its visible texts and writes a PNG of the last one to target/screen.png. -Dtaps=a,b taps the
 * views with those ids, in order, on the screens that show them; an entry id=text types the text
 * into that view instead.
 */
package com.mivano.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RunApp {

    @Test
    public void run() throws Exception {
        MallServer server = MallServer.start();
        System.setProperty("mall.api.base.url", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        LinkedList<String> taps = new LinkedList<>();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                taps.add(tap.trim());
            }
        }
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (int count = 0; count < 20; count++) {
            settle();
            System.out.println("== " + screen.getClass().getName());
            System.out.println("   " + texts(screen.getWindow().getDecorView()));
            Intent next = started(screen);
            while (next == null && !taps.isEmpty()) {
                String tap = taps.peek();
                int eq = tap.indexOf('=');
                View view = screen.findViewById(app.getResources().getIdentifier(eq < 0 ? tap : tap.substring(0, eq), "id", app.getPackageName()));
                if (view == null) {
                    break;
                }
                System.out.println((eq < 0 ? "   tap " : "   type ") + taps.poll());
                if (eq < 0) {
                    view.performClick();
                } else {
                    ((TextView) view).setText(tap.substring(eq + 1));
                }
                settle();
                next = started(screen);
            }
            if (next == null) {
                break;
            }
            screen = open(next);
        }
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png");
        server.stop();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets the backend answer and the main looper deliver. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static List<String> texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return new ArrayList<>();
        }
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

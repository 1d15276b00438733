package com.renrato.app_dbc1;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrato.app_dbc1.utils.PreferenceCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stub server on the port the app's server_url names, waiting for the app's network calls,
 * a login, and the small helpers that find and click views.
 */
public final class TestSupport {

    public static StubServer server;

    /**
     * Robolectric loads the test classes once per sandbox (a class with another @GraphicsMode gets another one), so each
     * sandbox has its own server: the one a test starts takes the port over from the other sandbox's, keeping its data.
     */
    public static StubServer startServer() {
        Object running = System.getProperties().get(RUNNING);
        if (server == null || running != server) {
            try {
                if (running != null) {
                    running.getClass().getMethod("stop").invoke(running);
                }
                server = (server == null ? new StubServer(new File("stubs/server/data")) : server).start(StubServer.DEFAULT_PORT);
                System.getProperties().put(RUNNING, server);
            } catch (BindException taken) {
                throw new IllegalStateException("port " + StubServer.DEFAULT_PORT + " is taken", taken);
            } catch (IOException | ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    private static final String RUNNING = "stubserver.running";

    /** Runs the main looper until the condition holds (the network answers arrive on it), for at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out waiting");
    }

    /** Lets the app's pending calls finish: the main looper runs for the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in on the server as the given user and keeps the token where the app keeps it. */
    public static String login(String mobile, String password) throws IOException {
        String json = post("login?username=" + mobile + "&password=" + password + "&device_id=test", null);
        String token = json.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        PreferenceCache.putToken(token);
        PreferenceCache.putUsername(mobile);
        return token;
    }

    /** A plain call to the stub server, as the app makes it. */
    public static String post(String path, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/" + path).openConnection();
        connection.setRequestMethod("POST");
        if (token != null) {
            connection.setRequestProperty("Authorization", token);
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    /** Clicks the view and runs the main looper. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the activity's view with this id and runs the main looper. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the activity's TextView with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the shown TextViews with this id on the activity's screen, in layout order (the rows of a list). */
    public static List<String> texts(Activity activity, int id) {
        return texts(activity.getWindow().getDecorView(), id);
    }

    /** The texts of the shown (isShown()) TextViews with this id under root, in layout order (the rows of a list). */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root.isShown() && root.getId() == id && root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }

    /**
     * The texts of the TextViews with this id under root, in order, leaving out what is not VISIBLE from root down
     * (unlike texts(), root's own parents and the window are not looked at).
     */
    public static List<String> visibleTexts(View root, int id) {
        List<String> found = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (root.getId() == id && root instanceof TextView) {
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(visibleTexts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The view showing this text, or the nearest view around it that takes the click (a list row); fails if none. */
    public static View withText(View root, String text) {
        View found = withTextOrNull(root, text);
        if (found == null) {
            throw new AssertionError("no view with text " + text);
        }
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                return v;
            }
        }
        return found;
    }

    /** The first TextView under root showing exactly this text, or null. */
    public static View withTextOrNull(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withTextOrNull(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

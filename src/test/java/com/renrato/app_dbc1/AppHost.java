/*
 * Runs the app as a scripted session: main hands its arguments to the one JUnit test through a
 * system property, and run starts the StubServer, opens the launcher activity and applies each
 * step in turn. Open screens are kept by hand in stack, with the intent that opened each at the
 * same index in intents. start pushes or brings back activities; settle, run after every step,
 * starts the screens the app asked for, pops finished ones and hands their results to the screen
 * below. Steps find views through find and collect, which walk only shown views of the top
 * activity's windows, last-added window first. After each step print writes the view tree, the
 * latest toast and a picture of the top screen.
 */
package com.renrato.app_dbc1;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.renrato.app_dbc1.mywidget.GestureLockView;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host that starts the app: runs the stub server and the launcher activity under Robolectric, then follows the
 * steps given as arguments, printing the screen (and writing target/screen-N.png) after each. Steps:
 * click:ID[#N] (the Nth view with that id, from 1), longclick:ID[#N], text:ID[#N]=TEXT, clicktext:TEXT, tab:TEXT, back,
 * wait:MS (also the app's clock, for its delayed posts), scroll:ID (a list, or the list in it, to its end),
 * start:CLASS (opens the screen ui.CLASS, for one nothing in the app opens), album:PATH[,PATH] (picks these files in
 * the open album), grant (the user allows the permissions the app asks for), reply:FILE (the outside app the screen
 * opened last, a picker or a cropper, answers with the picture FILE), pattern:ID=DIGITS (draws a gesture pattern on
 * that GestureLockView), server:stop and server:start (the stub server goes away and comes back, its data kept);
 * stdin reads the further steps from standard input, one a line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /**
     * Open activities, bottom first; the last is the top screen. Kept the same length as intents,
     * so an index names both a screen and the intent that opened it.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    /**
     * The last intent that had no component, that is a screen outside the app; reply: answers it.
     */
    private Intent outside;
    /**
     * Counter for the picture file names, starting at 0.
     */
    private int shot;
    private StubServer server;

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The steps travel as one newline-joined property because JUnitCore passes the test no
        // arguments.
        System.setProperty("host.steps", String.join("\n", args));
        Result result = JUnitCore.runClasses(AppHost.class);
        // Prints each failure's trace; the exit status is 0 only when the test passed, so a
        // calling script can tell that a step failed.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The server's data directory is resolved against the working directory.
        server = new StubServer(new File("stubs/server/data")).start(StubServer.DEFAULT_PORT);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // Finds the MAIN/LAUNCHER activity declared in this package and uses the first match;
            // get(0) throws if the manifest declares none.
            ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
            start(launcher.setClassName(app, info.activityInfo.name));
            settle();
            print("start");
            // An unset property gives one empty step, which the emptiness check below skips.
            for (String step : System.getProperty("host.steps", "").split("\n")) {
                if (step.trim().equals("stdin")) {
                    // Further steps are read one a line, so a step can use what the screen or the server's log showed.
                    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                    for (String line; (line = in.readLine()) != null; ) {
                        if (!line.trim().isEmpty()) {
                            step(line.trim());
                            print(line.trim());
                            // Flushed after every step so a process reading the output sees the
                            // screen before it sends the next line.
                            System.out.flush();
                        }
                    }
                } else if (!step.trim().isEmpty()) {
                    step(step.trim());
                    print(step.trim());
                }
            }
        } finally {
            // Runs even when a step throws, so the server does not outlive a failed run.
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        // No component means an implicit intent, such as a picture picker, that no activity here
        // runs; it is kept for a later reply: step.
        if (intent.getComponent() == null) {
            System.out.println("(opens outside the app: " + intent.getAction() + ")");
            outside = intent;
            return;
        }
        if (!stack.isEmpty()) {
            // The covered screen is paused and stopped first, as Android does before the next one
            // shows.
            stack.get(stack.size() - 1).pause().stop();
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The launch mode is read from the manifest through the package manager; only singleTask
        // gets special handling.
        int launchMode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        // The launch-mode test sits in the loop condition, so for any other mode the loop does not
        // run and a new instance is pushed.
        for (int at = 0; at < stack.size() && launchMode == ActivityInfo.LAUNCH_SINGLE_TASK; at++) {
            if (stack.get(at).get().getClass() == type) {
                // A singleTask activity already running comes back to the top: those above it close.
                while (stack.size() > at + 1) {
                    stack.remove(stack.size() - 1).destroy();
                    intents.remove(intents.size() - 1);
                }
                // The running instance gets the intent through onNewIntent, then restarts and
                // resumes.
                stack.get(at).newIntent(intent).restart().resume();
                return;
            }
        }
        // setup() takes the new activity through create, start, resume and becoming visible.
        stack.add(Robolectric.buildActivity(type, intent).setup());
        intents.add(intent);
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void step(String step) throws Exception {
        // Everything after the first colon: "text:phone#2=138" gives "phone#2=138"; a step without
        // a colon, such as back, gets "".
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("click:")) {
            String[] idAndIndex = arg.split("#");
            List<View> found = find(v -> v.getId() > 0 && idName(v).equals(idAndIndex[0]));
            // #N counts from 1, so #2 is index 1; without #N the first match is used.
            tap(found.get(idAndIndex.length > 1 ? Integer.parseInt(idAndIndex[1]) - 1 : 0));
        } else if (step.startsWith("longclick:")) {
            String[] idAndIndex = arg.split("#");
            find(v -> v.getId() > 0 && idName(v).equals(idAndIndex[0])).get(idAndIndex.length > 1 ? Integer.parseInt(idAndIndex[1]) - 1 : 0).performLongClick();
        } else if (step.startsWith("text:")) {
            String[] idAndIndex = arg.substring(0, arg.indexOf('=')).split("#");
            List<View> found = find(v -> v.getId() > 0 && idName(v).equals(idAndIndex[0]));
            EditText input = (EditText) found.get(idAndIndex.length > 1 ? Integer.parseInt(idAndIndex[1]) - 1 : 0);
            CharSequence typed = arg.substring(arg.indexOf('=') + 1);
            // as on the keyboard a field opens: a number field takes only the keys its listener accepts
            CharSequence kept = input.getKeyListener() instanceof InputFilter ? ((InputFilter) input.getKeyListener())
                    .filter(typed, 0, typed.length(), new SpannableString(""), 0, 0) : null;
            // InputFilter.filter returns null when it keeps the input unchanged, so null falls
            // back to the typed text; for example a digits-only field given 12a3 keeps 123.
            input.setText(kept == null ? typed : kept);
        } else if (step.startsWith("clicktext:")) {
            // The text must match whole; the first match is tapped, and find puts views of the
            // last-added window first.
            tap(find(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(arg)).get(0));
        } else if (step.startsWith("tab:")) {
            // Searches every visible TabLayout and selects each tab whose text equals the
            // argument.
            for (View v : find(v -> v instanceof TabLayout)) {
                TabLayout tabs = (TabLayout) v;
                for (int i = 0; i < tabs.getTabCount(); i++) {
                    if (String.valueOf(tabs.getTabAt(i).getText()).equals(arg)) {
                        tabs.getTabAt(i).select();
                    }
                }
            }
        } else if (step.startsWith("scroll:")) {
            List<View> lists = new ArrayList<>();
            // collect also tests the starting view, so the id may name the RecyclerView itself or
            // any view that contains one.
            collect(find(v -> v.getId() > 0 && idName(v).equals(arg)).get(0), v -> v instanceof RecyclerView, lists);
            // A very large distance reaches the end, because a RecyclerView stops scrolling at its
            // last item.
            lists.get(0).scrollBy(0, 100000);
        } else if (step.startsWith("start:")) {
            start(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.renrato.app_dbc1.ui." + arg));
        } else if (step.startsWith("album:")) {
            // The album's "done": the chosen files (paths, comma-separated) go to its result callback, and it closes.
            ArrayList<AlbumFile> files = new ArrayList<>();
            for (String path : arg.split(",")) {
                AlbumFile file = new AlbumFile();
                file.setPath(new File(path).getAbsolutePath());
                file.setMediaType(AlbumFile.TYPE_IMAGE);
                files.add(file);
            }
            // sResult is the album library's static result callback; the list goes to it directly,
            // then the album screen is finished and settle pops it.
            AlbumActivity.sResult.onAction(files);
            top().finish();
        } else if (step.equals("grant")) {
            Application app = RuntimeEnvironment.getApplication();
            // Grants every permission the manifest requests, whichever ones the app actually asked
            // for.
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } else if (step.startsWith("reply:")) {
            // It writes the picture where it was asked to (EXTRA_OUTPUT) and hands back the picture's address.
            Uri output = outside.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                try (OutputStream out = top().getContentResolver().openOutputStream(output)) {
                    Files.copy(new File(arg).toPath(), out);
                }
            }
            // outside is set only by start, so this step needs an earlier outside screen;
            // Robolectric delivers the result only if the top screen started that intent for a
            // result.
            shadowOf(top()).receiveResult(outside, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(arg))));
        } else if (step.startsWith("pattern:")) {
            // The digits after = go as they stand to the view's drawPattern.
            String id = arg.substring(0, arg.indexOf('='));
            ((GestureLockView) find(v -> v.getId() > 0 && idName(v).equals(id)).get(0)).drawPattern(arg.substring(arg.indexOf('=') + 1));
        } else if (step.equals("server:stop")) {
            server.stop();
        } else if (step.equals("server:start")) {
            // The same port is used again, so the app reaches the server where it did before.
            server.start(StubServer.DEFAULT_PORT);
        } else if (step.equals("back")) {
            // Goes through the activity's own onBackPressed; if that finishes the screen, settle
            // pops it.
            top().onBackPressed();
        } else if (step.startsWith("wait:")) {
            // Sleeping lets background threads such as network replies run in real time, and
            // idleFor then moves the main looper's clock on by the same amount so delayed posts
            // fall due.
            Thread.sleep(Long.parseLong(arg));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(arg)));
        } else {
            // The exception fails the test, so main prints its trace and exits with 1.
            throw new IllegalArgumentException("unknown step " + step);
        }
        // Every step settles, so the next step and print see the screens the step led to.
        settle();
    }

    /** Lets the network answer and the main looper run, follows started activities and drops finished ones. */
    private void settle() throws Exception {
        // Twenty rounds of 100 ms give replies about two seconds after each step; a slower reply
        // is picked up by the next step's settle or by a wait step.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // Drains every intent started during the round; each one is pushed, or kept as outside
            // when it has no component.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) { // not the permission request
                    start(next);
                }
            }
            // Walks from the top down and never pops the last screen, so top() always has an
            // activity, even when the root screen finishes.
            for (int at = stack.size() - 1; at >= 0 && stack.size() > 1; at--) {
                Activity activity = stack.get(at).get();
                if (activity.isFinishing()) {
                    // Only a finished top screen hands back a result; one finishing below the top
                    // is just dropped.
                    boolean wasTop = at == stack.size() - 1;
                    stack.remove(at).pause().stop().destroy();
                    Intent intent = intents.remove(at);
                    if (wasTop) {
                        Activity caller = top();
                        try {
                            // The intent that opened the screen, kept at the same index, lets
                            // Robolectric find the request code; it throws when the screen was not
                            // started for a result.
                            shadowOf(caller).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                        } catch (RuntimeException notForResult) {
                            // it was started without a result
                        }
                        // The uncovered screen restarts and resumes, so its restart and resume
                        // code runs as on a device.
                        stack.get(stack.size() - 1).restart().resume();
                    }
                }
            }
        }
    }

    /** A list's (or drop-down's) row without a listener of its own is picked as the list's item; else clicked. */
    private static void press(View v) {
        // Only rows with no listener of their own count as list items, so a button inside a row
        // still gets its own click.
        if (!v.hasOnClickListeners() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int at = list.getPositionForView(v);
            // performItemClick calls the list's item-click listener with the row's position and
            // id.
            list.performItemClick(v, at, list.getItemIdAtPosition(at));
        } else {
            v.performClick();
        }
    }

    /** A tap on a text: it goes to the nearest view that takes it (a listener, or a list row), as a finger's would. */
    private static void tap(View v) {
        // Climbs parents until a view with a click listener or a direct child of an AdapterView;
        // for example a TextView inside a list row reaches the row.
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.hasOnClickListeners() || at.getParent() instanceof AdapterView) {
                press(at);
                return;
            }
        }
        // With no such ancestor the view itself is clicked.
        v.performClick();
    }

    private interface Match {
        boolean test(View v);
    }

    private List<View> find(Match match) {
        List<View> found = new ArrayList<>();
        List<View> roots = roots();
        // Roots are walked from the last-added window down, so a dialog's views come before the
        // activity's and get(0) picks the one on top.
        for (int i = roots.size() - 1; i >= 0; i--) {
            collect(roots.get(i), match, found);
        }
        return found;
    }

    private void collect(View v, Match match, List<View> found) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!v.isShown()) {
            return;
        }
        if (match.test(v)) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), match, found);
            }
        }
    }

    /** The windows on screen: the activity, then any dialog or popup over it. */
    @SuppressWarnings("unchecked")
    private List<View> roots() {
        try {
            // WindowManagerGlobal is not public, so its root views are read by reflection from the
            // private mViews list.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // The copy keeps windows added or removed later out of this walk.
            List<View> all = new ArrayList<>((List<View>) views.get(instance));
            // Windows added before the top activity's decor view belong to screens below it and
            // are left out; if the decor is not in the list, every window is kept.
            int from = all.indexOf(top().getWindow().getDecorView());
            return from < 0 ? all : all.subList(from, all.size());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String idName(View v) {
        try {
            // An id that is not a resource, such as a generated one, throws
            // Resources.NotFoundException and is printed as its number.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }

    private void print(String step) throws Exception {
        StringBuilder out = new StringBuilder("\n=== after " + step + ": " + top().getClass().getSimpleName() + " ===\n");
        for (View root : roots()) {
            out.append("-- window ").append(root.getClass().getSimpleName()).append('\n');
            describe(root, 0, out);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            // Reset after printing so the same toast is not reported again after later steps.
            ShadowToast.reset();
        }
        System.out.print(out);
        View decor = top().getWindow().getDecorView();
        // A window not yet laid out has zero size, and Bitmap.createBitmap would throw on it, so
        // no picture is taken then.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // shot counts up from 0, so the start screen is screen-0.png.
            File png = new File("target/screen-" + (shot++) + ".png");
            try (FileOutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("picture: " + png);
        }
    }

    private void describe(View v, int depth, StringBuilder out) {
        if (!v.isShown()) {
            return;
        }
        // Views that are not TextViews show their content description, as icons often have.
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadData() != null) {
            // For HTML loaded into a WebView, the head and every tag become spaces and runs of
            // whitespace collapse, so only the page text is printed.
            text = shadowOf((WebView) v).getLastLoadData().data.replaceAll("(?s)<head>.*</head>|<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        } else if (v instanceof WebView && shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null) {
            text = shadowOf((WebView) v).getLastLoadDataWithBaseURL().data.replaceAll("(?s)<head>.*</head>|<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        }
        // Only views with an id or some text are printed, but the walk still goes into the
        // children of the others.
        if (v.getId() > 0 || (text != null && text.length() > 0)) {
            // One space of indentation per depth level: new String(new char[depth]) holds depth
            // NUL characters, each turned into a space.
            out.append(new String(new char[depth]).replace('\0', ' ')).append(v.getClass().getSimpleName());
            if (v.getId() > 0) {
                out.append(" #").append(idName(v));
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            }
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                describe(((ViewGroup) v).getChildAt(i), depth + 1, out);
            }
        }
    }
}

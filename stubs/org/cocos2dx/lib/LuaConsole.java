// Stand-in for the engine's Lua side: launches AppActivity under Robolectric and makes the Lua calls read from standard input.
package org.cocos2dx.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

/**
 * One line a call, as LuaJavaBridge makes it: {@code Class.method arg ...} (the class is in
 * org.cocos2dx.lua unless named in full, and is one of the game's; each argument is an int or a String, and the word
 * {@code activity} passes the running activity). Host lines: {@code back}, {@code pause},
 * {@code resume}, {@code wait N}. The main looper's clock follows real time between lines. After each
 * line it prints what the app handed to the system: the activities it started and a vibration.
 */
@RunWith(RobolectricTestRunner.class)
public class LuaConsole {
    private ActivityController<AppActivity> controller;
    private long lastSync;

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(LuaConsole.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        // The clock starts once the activity is up, so the launch's own cost is not app time.
        lastSync = System.currentTimeMillis();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            catchUp();
            if (!line.isEmpty()) {
                try {
                    handle(line.split("\\s+"));
                } catch (Exception e) {
                    Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                    System.out.println("error: " + cause);
                }
            }
            catchUp();
            printHandedOn();
        }
        controller.pause().stop().destroy();
        catchUp();
    }

    private void handle(String[] words) throws Exception {
        switch (words[0]) {
            case "back":
                controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                return;
            case "pause":
                controller.pause();
                return;
            case "resume":
                controller.resume();
                return;
            case "wait":
                long end = System.currentTimeMillis() + Long.parseLong(words[1]) * 1000;
                while (System.currentTimeMillis() < end) {
                    Thread.sleep(50);
                    catchUp();
                }
                return;
            default:
                call(words);
        }
    }

    private void call(String[] words) throws Exception {
        int dot = words[0].lastIndexOf('.');
        String className = words[0].substring(0, dot);
        if (className.indexOf('.') < 0) {
            className = "org.cocos2dx.lua." + className;
        }
        if (!className.startsWith("org.cocos2dx.lua.") && !className.startsWith("com.unity3d.services.core.di.")) {
            throw new ClassNotFoundException(className + " is not the game's: Lua calls only the game's classes");
        }
        String methodName = words[0].substring(dot + 1);
        for (Method method : Class.forName(className).getDeclaredMethods()) {
            if (method.getName().equals(methodName) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == words.length - 1) {
                Class<?>[] types = method.getParameterTypes();
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    values[i] = argument(types[i], words[i + 1]);
                }
                method.setAccessible(true);
                Object result = method.invoke(null, values);
                if (method.getReturnType() != void.class) {
                    System.out.println(result);
                }
                return;
            }
        }
        throw new NoSuchMethodException(words[0] + " with " + (words.length - 1) + " arguments");
    }

    private Object argument(Class<?> type, String word) {
        if (type == int.class) {
            return Integer.parseInt(word);
        }
        if (word.equals("activity") && (type == Activity.class || type == Context.class)) {
            return controller.get();
        }
        return word;
    }

    // Prints the activities started and the vibration made since the last line, from Robolectric's records.
    private void printHandedOn() {
        Intent intent;
        while ((intent = shadowOf(controller.get()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                System.out.println("started chooser \"" + intent.getCharSequenceExtra(Intent.EXTRA_TITLE) + "\": "
                        + describe(intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class)));
            } else {
                System.out.println("started: " + describe(intent));
            }
        }
        ShadowVibrator vibrator = shadowOf(controller.get().getSystemService(Vibrator.class));
        if (vibrator.getMilliseconds() > 0) {
            System.out.println("vibrate " + vibrator.getMilliseconds() + " ms");
            ShadowVibrator.reset();
        }
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        for (Object part : new Object[] {intent.getType(), intent.getData(), intent.getStringExtra(Intent.EXTRA_TEXT)}) {
            if (part != null) {
                text.append(' ').append(part);
            }
        }
        return text.toString();
    }

    // Moves the main looper's clock on by the real time that passed, running what falls due.
    private void catchUp() {
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - lastSync));
        lastSync = now;
    }
}

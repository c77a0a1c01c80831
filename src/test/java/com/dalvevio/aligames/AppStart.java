package com.dalvevio.aligames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalvevio.aligames.app.home.activity.HomeActivity;
import com.dalvevio.aligames.app.home.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The README's start command (mvn test-compile exec:exec@start): starts the server stand-in, launches
 * the app under Robolectric as Android does (Application, launcher activity), grants the permission
 * prompt, goes on to HomeActivity and writes the screen's texts and a PNG of it to the folder given.
 */
public final class AppStart {

    public static void main(String[] args) {
        // Robolectric loads Launch in its own class loader: the folder goes there as a property
        System.setProperty("aligames.start.out", args.length > 0 ? args[0] : "target/start");
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @BeforeClass
        public static void server() {
            AppFlow.server();
        }

        @Test
        public void launch() throws Exception {
            AppFlow.device();
            SplashActivity splash = AppFlow.launchSplash().get();
            AppFlow.grantPermissions(splash);
            HomeActivity home = AppFlow.followToHome(splash).get();
            AppFlow.idleUntil(() -> true);
            View root = home.getWindow().getDecorView();
            File out = new File(System.getProperty("aligames.start.out"));
            out.mkdirs();
            String texts = AppFlow.visibleTexts(root);
            Files.write(new File(out, "screen.txt").toPath(), texts.getBytes(StandardCharsets.UTF_8));
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("HomeActivity shows:\n" + texts + "(" + out + "/screen.png)");
        }
    }
}

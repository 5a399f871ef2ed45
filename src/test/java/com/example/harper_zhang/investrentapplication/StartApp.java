package com.example.harper_zhang.investrentapplication;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * The start (./build.sh start): the stand-in server, the launcher activity (MainActivity) with the
 * connectivity broadcast, then the screen's texts printed and target/startapp/screen.png written.
 * Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = AppRun.launch();
        View decor = activity.getWindow().getDecorView();
        File dir = new File("target/startapp");
        dir.mkdirs();
        String report = "Launched " + activity.getClass().getName() + "\nVisible texts:\n" + AppRun.texts(decor);
        System.out.println(report);
        try (PrintStream ps = new PrintStream(new File(dir, "texts.txt"), "UTF-8")) {
            ps.print(report);
        }
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File png = new File(dir, "screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath() + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }
}

/*
 * Checks three small parts under Robolectric: how the floating action button reads its XML
 * attributes, how the scroll-hint toast replays its animation, and how pen settings are read.
 * State that none of these classes exposes is read through the field helper by reflection.
 */
package com.teltario.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.Toast;

import com.teltario.calendar.R;
import com.teltario.calendar.floatingactionbutton.FloatingActionButton;
import com.teltario.pen.provider.PenSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    /**
     * Looks the field up on the given declaring class rather than the owner's runtime class, so
     * fields declared on a superclass such as Animation can be reached.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFloatingButtonTakesItsIconAndShadowFromItsAttributes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attributes reach the constructor as an AttributeSet, the same way inflation passes
        // them.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.drawable, "@drawable/asus_sticker_cake_n")
                .addAttribute(R.attr.shadowRadius, "8.5")
                .addAttribute(R.attr.shadowColor, "#80000000")
                .build();
        FloatingActionButton button = new FloatingActionButton(activity, attrs);
        Bitmap icon = (Bitmap) field(button, FloatingActionButton.class, "mBitmap");
        assertNotNull(icon);
        Paint circle = (Paint) field(button, FloatingActionButton.class, "circlePaint");
        // The shadow radius and colour from the attributes must end up on the paint that draws the
        // circle; 0x80000000 is #80000000 written as an int.
        assertEquals(8.5f, circle.getShadowLayerRadius(), 0.001f);
        assertEquals(0x80000000, circle.getShadowLayerColor());
    }

    @Test
    public void theScrollHintShowsItsToastAndReplaysOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ToastAnimation(activity).run();
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        Animation animation = toast.getView().findViewById(R.id.circle).getAnimation();
        Animation.AnimationListener listener =
                (Animation.AnimationListener) field(animation, Animation.class, "mListener");
        // A start time of 1000 marks the state: the first end callback resets it to
        // START_ON_FIRST_FRAME, which restarts the animation, and the second leaves it at 1000, so
        // the listener replays only once.
        animation.setStartTime(1000);
        listener.onAnimationEnd(animation);
        assertEquals("replayed", Animation.START_ON_FIRST_FRAME, animation.getStartTime());
        animation.setStartTime(1000);
        listener.onAnimationEnd(animation);
        assertEquals("only once", 1000, animation.getStartTime());
    }

    @Test
    public void penSettingsReadThePenDevicesValues() {
        // The pen SDK property, the hardware feature and both settings values are all in place
        // before PenSettings reads them back.
        ShadowSystemProperties.override("ro.build.asus.version.pensdk", "1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Shadows.shadowOf(activity.getPackageManager()).setSystemFeature("asus.hardware.pen", true);
        Settings.System.putInt(activity.getContentResolver(), "dominant_hand", 0);
        Settings.System.putInt(activity.getContentResolver(), "airview", 1);
        assertEquals(0, PenSettings.getDominantHand(activity));
        assertTrue(PenSettings.isAirViewEnabled(activity));
    }
}

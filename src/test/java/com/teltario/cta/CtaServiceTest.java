/*
 * Calls CtaService's binder the way a caller in another process would, with raw Parcels sent from
 * a separate thread, and checks how its permission questions are answered. A stored preference
 * answers at once. Otherwise a dialog appears on the main looper, and a choice made with the
 * remember box ticked answers later asks for the same action. transact blocks the asking thread
 * while the test thread idles the looper and clicks the dialog, so the two must be different
 * threads.
 */
package com.teltario.cta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.widget.CheckBox;

import com.android.calendar.GeneralPreferences;
import com.teltario.calendar.TestCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CtaServiceTest {
    /**
     * One worker thread plays the framework. Its transact blocks until the service replies, which
     * leaves the test thread free to drive the main looper.
     */
    private final ExecutorService framework = Executors.newSingleThreadExecutor();

    /** The framework's question: code 1000, the interface token, a binder, the action and a name. */
    private Future<Boolean> ask(final IBinder service, final int action) {
        return framework.submit(() -> {
            // The write order is the format the service reads back: interface token, a binder, the
            // action, then a package name, all sent as transaction 1000.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            data.writeInterfaceToken("com.teltario.cta.ICtaService");
            data.writeStrongBinder(new Binder());
            data.writeInt(action);
            data.writeString("com.example.app");
            service.transact(1000, data, reply, 0);
            // readException rethrows any exception the service wrote. The int after it counts as
            // granted only when it is 1.
            reply.readException();
            boolean granted = reply.readInt() == 1;
            data.recycle();
            reply.recycle();
            return granted;
        });
    }

    /** Waits for the dialog the checker shows, answers it, and returns the framework's answer. */
    private boolean answer(Future<Boolean> question, boolean allow, boolean remember) throws Exception {
        AlertDialog dialog = null;
        // Polls up to 200 times at 20 ms, about 4 seconds, idling the main looper each round so
        // the service can show its dialog.
        for (int i = 0; i < 200 && dialog == null; i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull(dialog);
        // Ticking or clearing the remember box decides whether this answer is stored for the next
        // ask.
        findCheckBox(org.robolectric.Shadows.shadowOf(dialog).getView()).setChecked(remember);
        dialog.getButton(allow ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        // Clears the latest dialog so a later assertNull proves that no new dialog appeared.
        ShadowAlertDialog.reset();
        return settled(question);
    }

    /** The answer to a question the main looper settles without a dialog. */
    private static boolean settled(Future<Boolean> question) throws Exception {
        // Polls for the same 4 seconds. get then waits at most 1 second more and throws
        // TimeoutException if no answer came.
        for (int i = 0; i < 200 && !question.isDone(); i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        return question.get(1, TimeUnit.SECONDS);
    }

    /**
     * Depth-first search for the first CheckBox in the view tree. It returns null when there is
     * none.
     */
    private static CheckBox findCheckBox(android.view.View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                CheckBox found = findCheckBox(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void storedChoicesAnswerAndAskedOnesAreRemembered() throws Exception {
        Context context = TestCalendar.context();
        IBinder service = Robolectric.buildService(CtaService.class).create().get().onBind(new Intent());

        GeneralPreferences.getSharedPreferences(context).edit()
                .putBoolean("preference_cta_allow_network_permission", true).commit();
        // With the preference set to true, action 16 is granted without a dialog.
        assertTrue(settled(ask(service, 16)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Action 3 has no stored choice, so a dialog asks. Allowing it with remember ticked makes
        // the second ask come back true with no dialog.
        assertTrue(answer(ask(service, 3), true, true));
        assertTrue(settled(ask(service, 3)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        GeneralPreferences.getSharedPreferences(context).edit()
                .remove("preference_cta_allow_network_permission").commit();
        // Once the preference is removed, action 16 asks again. The remembered refusal then
        // answers false with no dialog.
        assertFalse(answer(ask(service, 16), false, true));
        assertFalse(settled(ask(service, 16)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}

/*
 * Tests the pay flow under Robolectric: the game activity starts WoPayActivity for a result, the
 * pay screen calls PaySDKApi.pay, and the result handed back to the game becomes a
 * UnitySendMessage. Nothing is read from the screens' internals; the tests compare the lines the
 * stubs log under the tags PaySDKApi and Unity, so those log formats are part of what is asserted.
 * The default stub always answers unpaid, and tests that need a paid answer swap in PaidPaySDKApi
 * through @Config, which also needs com.lenovo.paysdk instrumented.
 */
package com.telnonex.sdk.lenovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.lenovo.paysdk.IPayResultCallback;
import com.lenovo.paysdk.PayRequest;
import com.lenovo.paysdk.PaySDKApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** J2 to J4: the game buys a charge point, the pay screen pays, the result goes back to the game. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /** Test-only: makes the pay SDK answer paid, and tells whether exit() was called. */
    @Implements(PaySDKApi.class)
    public static class PaidPaySDKApi {
        /**
         * Static because the shadowed exit() is static; it outlives a single test, so the test
         * that reads it clears it first.
         */
        static boolean exited;

        /**
         * Replacing pay() also drops the stub's log line, so paid tests see no PaySDKApi message.
         */
        @Implementation
        protected static void pay(Activity activity, PayRequest request, IPayResultCallback callback) {
            // Answers at once inside pay(), so the pay screen already has its result when setup()
            // returns.
            callback.onPayResult(new IPayResultCallback.ResultBean(true));
        }

        @Implementation
        protected static void exit() {
            exited = true;
        }
    }

    /**
     * JUnit makes a new test instance per test method, so each test gets a freshly created,
     * started and resumed game activity.
     */
    private final UnityPlayerNativeActivity game =
            Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();

    /**
     * Robolectric records the started intent and request code instead of launching anything; this
     * pops that record.
     */
    private ShadowActivity.IntentForResult buy(int chargePoint) {
        game.StartPayActivity(chargePoint);
        return shadowOf(game).getNextStartedActivityForResult();
    }

    private static ActivityController<WoPayActivity> payScreen(Intent intent) {
        // setup() runs onCreate through onResume, and the pay screen makes its request during
        // these, so building it is enough to get a log line and a result.
        return Robolectric.buildActivity(WoPayActivity.class, intent).setup();
    }

    /** Runs the pay screen for the started intent and hands its result back to the game. */
    private void payAndReturn(ShadowActivity.IntentForResult started) {
        ShadowActivity pay = shadowOf(payScreen(started.intent).get());
        // receiveResult looks up the request code recorded for this intent and calls the game's
        // onActivityResult with it.
        shadowOf(game).receiveResult(started.intent, pay.getResultCode(), pay.getResultIntent());
    }

    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startPayActivityStartsPayScreenForResult() {
        ShadowActivity.IntentForResult started = buy(3);

        assertEquals(WoPayActivity.class.getName(), started.intent.getComponent().getClassName());
        // The game must see this same code again when the result comes back.
        assertEquals(101, started.requestCode);
        assertEquals(3, started.intent.getIntExtra("payPoint", -1));
    }

    @Test
    public void unpaidPayScreenSendsRequestAndCancels() {
        WoPayActivity pay = payScreen(buy(3).intent).get();

        assertTrue(shadowOf(pay).getContentView() instanceof RelativeLayout);
        // For charge point 3 the background name is zero-padded to two digits, and the order
        // number and callback data are fixed text compared character for character.
        assertEquals(List.of("pay ChargePoint=3 OrderNo=1234567890"
                + " CallbackData={uid:\"lenovo001\", server:\"01\", testurl:\"/?f=lenovo}\""
                + " background=chargepoint03.png"), messages("PaySDKApi"));
        // The default stub answers unpaid, and the pay screen turns that into a cancelled result
        // and finishes itself.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void backgroundFallsBackToFirstOutsideOneToFive() {
        // Three pay screens log in order, so index 0, 1 and 2 match these calls.
        payScreen(buy(5).intent);
        payScreen(buy(6).intent);
        // This intent has no payPoint extra, so the pay screen reads -1, which also falls back to
        // chargepoint01.png.
        payScreen(new Intent(game, WoPayActivity.class));

        List<String> requests = messages("PaySDKApi");
        assertTrue(requests.get(0), requests.get(0).matches("pay ChargePoint=5 .* background=chargepoint05.png"));
        assertTrue(requests.get(1), requests.get(1).matches("pay ChargePoint=6 .* background=chargepoint01.png"));
        assertTrue(requests.get(2), requests.get(2).matches("pay ChargePoint=-1 .* background=chargepoint01.png"));
    }

    @Test
    @Config(shadows = PaidPaySDKApi.class, instrumentedPackages = "com.lenovo.paysdk")
    public void paidPayScreenReturnsOkAndExitsSdkOnDestroy() {
        // Cleared first because the static flag may still be set from an earlier test.
        PaidPaySDKApi.exited = false;
        ActivityController<WoPayActivity> pay = payScreen(buy(2).intent);

        assertEquals(Activity.RESULT_OK, shadowOf(pay.get()).getResultCode());
        assertTrue(pay.get().isFinishing());
        // destroy() runs the pause, stop and destroy callbacks; exit() is expected to have been
        // called by then.
        pay.destroy();
        assertTrue(PaidPaySDKApi.exited);
    }

    @Test
    @Config(shadows = PaidPaySDKApi.class, instrumentedPackages = "com.lenovo.paysdk")
    public void paidResultSendsChargePointToGame() {
        payAndReturn(buy(4));

        // A paid result sends the charge point itself, here 4, to onPayResult on Main Camera.
        assertEquals(List.of("UnitySendMessage Main Camera onPayResult 4"), messages("Unity"));
    }

    @Test
    public void unpaidResultSendsZeroToGame() {
        payAndReturn(buy(4));

        // An unpaid result sends 0 rather than the charge point.
        assertEquals(List.of("UnitySendMessage Main Camera onPayResult 0"), messages("Unity"));
    }

    @Test
    public void resultForAnotherRequestSendsNothing() {
        // A null data intent with a foreign request code must be ignored without a message.
        game.onActivityResult(UnityPlayerNativeActivity.PAY_CODE + 1, Activity.RESULT_OK, null);

        assertTrue(messages("Unity").isEmpty());
    }
}

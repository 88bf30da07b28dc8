/*
 * Tests login. A mobile number sent from ActivityLogin makes the server issue an OTP for vendor
 * V101, and the app stores the vendor, name and that OTP in preferences. VerifyOTP checks typed
 * codes against the stored OTP before opening the dashboard. The helpers chain both screens, so
 * most tests start on the OTP screen.
 */
package com.teldelio.apmlvendor.sathi.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.teldelio.apmlvendor.sathi.Activity.DashBoard.ActivityDashBoard;
import com.teldelio.apmlvendor.sathi.AppTestBase;
import com.teldelio.apmlvendor.sathi.R;

import app.search.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Log in from the launcher, then verify the OTP. */
public class LoginTest extends AppTestBase {

    /**
     * Builds a fresh login screen, enters the number and presses the login button.
     */
    private static ActivityLogin send(String mobile) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        login.mobileEdit.setText(mobile);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private static VerifyOTP otpScreen() {
        ActivityLogin login = send("9876543210");
        // The OTP screen starts only after the server replies, so the test waits for a started
        // intent before following it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, VerifyOTP.class);
    }

    private static String serverOtp() {
        // Reads the OTP the server holds on vendor V101's row, the value the app is expected to
        // store.
        return server.row("core_vendors", "VENDORCODE", "V101").get("LoginOTP").getAsString();
    }

    @Test
    public void loginStoresTheVendorAndOpensTheOtpScreen() {
        VerifyOTP otp = otpScreen();
        assertEquals("9876543210", otp.mobileText.getText().toString());
        assertEquals("V101", AppUtils.getUserId());
        assertEquals("Ravi Kumar", AppUtils.getUserName());
        assertEquals(serverOtp(), AppUtils.getPrefs().getString("TempOtp", ""));
    }

    @Test
    public void unknownNumberShowsTheServersMessage() {
        ActivityLogin login = send("9000000000");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No vendor is registered with 9000000000", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rightOtpOpensTheDashboardForToday() {
        VerifyOTP otp = otpScreen();
        // Typing the right code opens the dashboard without pressing verify, and today's date is
        // stored as the session date.
        otp.otpView.setText(serverOtp());
        ActivityDashBoard dashboard = next(otp, ActivityDashBoard.class);
        assertEquals(AppUtils.getPastOrTodayDate(false), AppUtils.getPrefs().getString("sessionDate", ""));
        waitFor(() -> dashboard.vsCodeText.getText().toString().equals("VCode : V101"));
    }

    @Test
    public void wrongOrShortOtpIsRefused() {
        VerifyOTP otp = otpScreen();
        // A two-digit code fails the length check and shows a field error rather than a toast.
        otp.otpView.setText("12");
        otp.verifyButton.performClick();
        assertEquals("Please Enter Otp", otp.otpView.getError().toString());
        // Chooses a four-digit code that always differs from the server's, so the refusal is
        // certain.
        otp.otpView.setText(serverOtp().equals("1111") ? "2222" : "1111");
        assertEquals("Invalid code", ShadowToast.getTextOfLatestToast());
        // with no code stored, no fixed code lets the user in
        AppUtils.getPrefs().edit().remove("TempOtp").apply();
        ShadowToast.reset();
        otp.otpView.setText("8080");
        assertEquals("Invalid code", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void tappingTheTimerSendsANewOtp() {
        VerifyOTP otp = otpScreen();
        ShadowToast.reset();
        otp.timerText.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("OTP sent to 9876543210", ShadowToast.getTextOfLatestToast());
        assertEquals(serverOtp(), AppUtils.getPrefs().getString("TempOtp", ""));
        // The resend repeats the Login request with vendor code and password, which shows up as
        // the last logged call.
        assertEquals("Login {\"VCode\":\"V101\",\"Password\":\"123456\"}", server.log.get(server.log.size() - 1));
    }
}

// Stand-in for the OtpView library (not served as a jar): told when every OTP box is filled.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}

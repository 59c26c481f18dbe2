package app.geetest;

/**
 * Receives the three values of a passed Geetest check; the login form sends them with its SMS
 * code request.
 */
public interface GeetestListener {
    void onGeetestValidate(String geetestValidate, String geetestChallenge, String geetestSeccode);
}

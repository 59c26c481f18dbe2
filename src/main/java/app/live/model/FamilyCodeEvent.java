package app.live.model;

/**
 * The family's invite code, posted when it arrives; the family page shows it.
 */
public class FamilyCodeEvent {
    private final String inviteCode;

    public FamilyCodeEvent(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}

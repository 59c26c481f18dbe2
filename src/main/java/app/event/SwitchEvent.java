/*
 * Describes a switch action by one of six int codes, with optional flags for room effects and the
 * light; only the action code is fixed at construction.
 */
package app.event;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class SwitchEvent {
    // The codes are distinct consecutive values from 0x0110 to 0x0115, so the action value alone
    // tells them apart.
    public static final int SWITCH_CAMERA = 0x0110;
    public static final int SWITCH_AUDIO = 0x0111;
    public static final int SWITCH_LIGHT = 0x0112;
    public static final int SWITCH_ROOM_EFFECTS = 0x0113;
    public static final int SWITCH_BEAUTY = 0x0114;
    public static final int SWITCH_MIRROR = 0x0115;

    private final int action;
    private boolean showRoomEffects;
    private boolean isSwitchLight;

    public SwitchEvent(int action, boolean isSwitchLight) {
        this.action = action;
        this.isSwitchLight = isSwitchLight;
    }

    public int getAction() {
        return action;
    }

    public boolean isShowRoomEffects() {
        return showRoomEffects;
    }

    public boolean isSwitchLight() {
        return isSwitchLight;
    }

    public void setShowRoomEffects(boolean showRoomEffects) {
        this.showRoomEffects = showRoomEffects;
    }

    // Leaves isSwitchLight false; showRoomEffects starts false with either constructor and changes
    // only through its setter.
    public SwitchEvent(int action) {
        this.action = action;
    }
}

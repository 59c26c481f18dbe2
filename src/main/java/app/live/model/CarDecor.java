/*
 * Adapts a mount to ProfileDisplay: its two artwork URLs are built from carId, and its name is
 * fixed when the object is created. The head photo and nickname come from UserInfoHolder's current
 * user.
 */
package app.live.model;

public final class CarDecor implements ProfileDisplay {

    private final String carName;

    private final int carId;

    public CarDecor(int carId, String carName) {
        this.carId = carId;
        this.carName = carName;
    }

    @Override
    public String getBackground() {
        return "http://mounts.example/pic/MountsImg/" + carId + "_textbg.png";
    }

    @Override
    public String getHead() {
        // The photo is read on every call rather than stored, so it follows any later change in
        // the holder.
        String info = UserInfoHolder.get().getPhoto();
        return info;
    }

    @Override
    public String getName() {
        return this.carName;
    }

    @Override
    public String getNickname() {
        String info = UserInfoHolder.get().getNickname();
        return info;
    }

    @Override
    public String getSvga() {
        return "http://mounts.example/pic/MountsImg/" + carId + "_svga.svga";
    }
}

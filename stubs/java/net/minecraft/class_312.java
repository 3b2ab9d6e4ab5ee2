package net.minecraft;

/**
 * Minecraft stand-in: Mouse (class_312). Cursor moves add to the deltas while no screen is open;
 * once a frame the mouse update turns the player by them, and then they start over.
 */
public class class_312 {
    private final class_310 field_1779;
    private double field_1789;
    private double field_1787;
    private double x;
    private double y;
    private boolean hasPosition;
    private long lastUpdate = System.nanoTime();

    public class_312(class_310 client) {
        this.field_1779 = client;
    }

    public void onCursorPos(double newX, double newY) {
        if (hasPosition && field_1779.field_1755 == null) {
            field_1789 += newX - x;
            field_1787 += newY - y;
        }
        x = newX;
        y = newY;
        hasPosition = true;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void tick() {
        long now = System.nanoTime();
        method_1606((now - lastUpdate) / 1e9);
        lastUpdate = now;
    }

    private void method_1606(double timeDelta) {
        double sensitivity = field_1779.field_1690.method_42495().method_41753() * 0.6 + 0.2;
        double scale = sensitivity * sensitivity * sensitivity * 8.0;
        if (field_1779.field_1724 != null) field_1779.field_1724.changeLookDirection(field_1789 * scale, field_1787 * scale);
        field_1789 = 0;
        field_1787 = 0;
    }
}

package net.minecraft;

/** Minecraft stand-in: DyeColor (class_1767), the sixteen dyes in the game's order. */
public enum class_1767 {
    field_7952("white"),
    field_7946("orange"),
    field_7958("magenta"),
    field_7951("light_blue"),
    field_7947("yellow"),
    field_7961("lime"),
    field_7954("pink"),
    field_7944("gray"),
    field_7967("light_gray"),
    field_7955("cyan"),
    field_7945("purple"),
    field_7966("blue"),
    field_7957("brown"),
    field_7942("green"),
    field_7964("red"),
    field_7963("black");

    private final String id;

    class_1767(String id) {
        this.id = id;
    }

    public static class_1767 byId(String id) {
        for (class_1767 color : values()) {
            if (color.id.equals(id)) return color;
        }
        // Matches by name, throwing if none; the game's byId takes a numeric id.
        throw new IllegalArgumentException("No dye colour " + id);
    }
}

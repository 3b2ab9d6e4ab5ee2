package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Minecraft stand-in: Screen (class_437), a screen with buttons that takes clicks at scaled positions. */
public class class_437 {
    protected final class_2561 title;
    public int field_22789;
    public int height;
    public class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** Called by setScreen with the scaled window size; the screen adds its buttons anew. */
    public final void init(class_310 client, int width, int height) {
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.height = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_364 child : children) child.render(context, mouseX, mouseY);
    }

    protected void method_57735(class_332 context) {
        context.method_25296(0, 0, field_22789, height, 0xC0101010, 0xD0101010);
    }

    public boolean method_25421() {
        return true;
    }

    /** A click goes to the children in turn until one takes it. */
    public void mouseClicked(double mouseX, double mouseY, int button) {
        for (class_364 child : List.copyOf(children)) {
            if (child.mouseClicked(mouseX, mouseY, button)) return;
        }
    }
}

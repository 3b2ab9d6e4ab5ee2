package net.minecraft;

/** Minecraft stand-in: Text (class_2561), a piece of chat text; § codes in it set colour and style. */
public interface class_2561 {
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    String getString();
}

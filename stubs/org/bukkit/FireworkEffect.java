// Stand-in for Bukkit's FireworkEffect: what a firework shows when it bursts.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class FireworkEffect {

    public enum Type {
        BURST
    }

    private final Type type;
    private final List<Color> colors;
    private final boolean flicker;

    FireworkEffect(Type type, List<Color> colors, boolean flicker) {
        this.type = type;
        this.colors = colors;
        this.flicker = flicker;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return type + " " + colors + (flicker ? " flicker" : "");
    }

    public static class Builder {
        /**
         * Defaults to BURST here; Bukkit's builder defaults to BALL.
         */
        private Type type = Type.BURST;
        private final List<Color> colors = new ArrayList<>();
        private boolean flicker;

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        public Builder withColor(Color color) {
            colors.add(color);
            return this;
        }

        public Builder withFlicker() {
            flicker = true;
            return this;
        }

        public FireworkEffect build() {
            return new FireworkEffect(type, colors, flicker);
        }
    }
}

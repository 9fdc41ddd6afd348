// Stand-in for Bukkit's Objective: a titled list of scores, shown highest first.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;

public class Objective {

    private final Map<String, Score> scores = new LinkedHashMap<>();
    private String displayName;
    private DisplaySlot slot;

    public Objective(String name) {
        displayName = name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public DisplaySlot getDisplaySlot() {
        return slot;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    public Score getScore(String entry) {
        return scores.computeIfAbsent(entry, Score::new);
    }

    /**
     * Bukkit's objective has no such text form; this one renders the title, then entries highest
     * score first, colours stripped.
     */
    @Override
    public String toString() {
        List<Score> lines = new ArrayList<>(scores.values());
        lines.sort((a, b) -> b.getScore() - a.getScore());
        StringBuilder text = new StringBuilder(ChatColor.stripColor(displayName));
        for (Score line : lines) {
            text.append("\n  ").append(ChatColor.stripColor(line.getEntry())).append(' ').append(line.getScore());
        }
        return text.toString();
    }
}

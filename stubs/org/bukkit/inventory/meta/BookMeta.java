// Stand-in for Bukkit's BookMeta: a written book's author and pages.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookMeta extends ItemMeta {

    private String author;
    private final List<String> pages = new ArrayList<>();

    public void setAuthor(String author) {
        this.author = author;
    }

    public void addPage(String... pages) {
        this.pages.addAll(Arrays.asList(pages));
    }

    @Override
    public BookMeta copy() {
        BookMeta copy = copyInto(new BookMeta());
        copy.author = author;
        copy.pages.addAll(pages);
        return copy;
    }
}

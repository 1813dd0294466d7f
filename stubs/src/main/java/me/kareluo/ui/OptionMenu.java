// Stand-in for OptionMenu (me.kareluo.ui PopupMenuView library, not served here): one menu entry.
package me.kareluo.ui;

public class OptionMenu {

    private CharSequence title;
    private boolean enable = true;

    public OptionMenu(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}

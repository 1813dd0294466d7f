package com.lanvozo.photo.mine.settings;

/**
 * One row of the language list: its shown name and whether it is the selected language.
 */
public class LanguageBean {
    private String name;
    private boolean checked;

    public LanguageBean(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

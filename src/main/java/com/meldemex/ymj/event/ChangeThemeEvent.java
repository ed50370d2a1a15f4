/*
 * Carries one theme string, set by the constructor, in a public field.
 */
package com.meldemex.ymj.event;

public class ChangeThemeEvent {
    public String theme;

    public ChangeThemeEvent(String theme) {
        this.theme = theme;
    }
}

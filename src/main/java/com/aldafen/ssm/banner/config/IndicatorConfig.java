/*
 * Holds a dot indicator's colours and pixel sizes, with defaults scaled from the display density.
 * Every setter stores its value, runs the optional change callback and returns the config for
 * chaining. CircleIndicator installs that callback to relayout and redraw.
 */
package com.aldafen.ssm.banner.config;

/** Look of a CircleIndicator: colours, dot widths in px and the space between dots. */
public class IndicatorConfig {
    private int normalColor = 0x88FFFFFF;
    private int selectedColor = 0xFFFFFFFF;
    private int normalWidth;
    private int selectedWidth;
    private int indicatorSpace;
    /**
     * Package-private and set through setOnChange; nothing fires it for the constructor's
     * defaults.
     */
    Runnable onChange;

    public IndicatorConfig(float density) {
        // Example at density 3: normal dots 15 px, selected 21 px, gaps 15 px.
        normalWidth = (int) (5 * density);
        selectedWidth = (int) (7 * density);
        indicatorSpace = (int) (5 * density);
    }

    public void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    private IndicatorConfig changed() {
        if (onChange != null) onChange.run();
        return this;
    }

    public int getNormalColor() { return normalColor; }
    public int getSelectedColor() { return selectedColor; }
    public int getNormalWidth() { return normalWidth; }
    public int getSelectedWidth() { return selectedWidth; }
    public int getIndicatorSpace() { return indicatorSpace; }

    public IndicatorConfig setNormalColor(int color) { normalColor = color; return changed(); }
    public IndicatorConfig setSelectedColor(int color) { selectedColor = color; return changed(); }
    public IndicatorConfig setNormalWidth(int width) { normalWidth = width; return changed(); }
    public IndicatorConfig setSelectedWidth(int width) { selectedWidth = width; return changed(); }
    public IndicatorConfig setIndicatorSpace(int space) { indicatorSpace = space; return changed(); }
}

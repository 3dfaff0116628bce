package ka;

/**
 * Stand-in for the prize cell item of the vendored lucky-draw panel library (not served): one
 * cell's name and icon URL, for com.turntable.view.LuckyMonkeyPanelView.
 */
public class PrizeItem {
    public final String text;
    public final String picUrl;

    public PrizeItem(String text, String picUrl) {
        this.text = text;
        this.picUrl = picUrl;
    }
}

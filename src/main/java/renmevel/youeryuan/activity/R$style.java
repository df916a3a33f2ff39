package renmevel.youeryuan.activity;

/**
 * Style IDs, type byte 0x09. AppTheme is entry 0 even though AnimBottom is listed first.
 */
public final class R$style {
    public static final int AnimBottom = 0x7f090001;
    public static final int AppTheme = 0x7f090000;
    public static final int DialogDictGroup = 0x7f090004;
    public static final int DialogDictListAlertDialog = 0x7f090005;
    public static final int DialogStyleBottom = 0x7f090003;
    public static final int dialogLoad = 0x7f090002;
    public static final int radioButtonStyle = 0x7f090006;
}
